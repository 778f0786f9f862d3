/*
 * Stand-in for the library's SOAP service (the real one is not reachable from here): a small
 * program of its own, JDK only, run with `java stubs/service/servicestub/LibraryService.java
 * [port] [data folder]`. It answers, as SOAP 1.1 at any path, the four operations that the app
 * calls, each computed from the request and the data in data/library.tsv, and serves each book's
 * PDF from the same folder by GET at /pdf/book<id>.pdf.
 */
package servicestub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class LibraryService {

	public static final int DEFAULT_PORT = 8731;

	/** One line of the data file: its kind, then its tab-separated fields. */
	private static final class Row {
		final String[] fields;

		Row(String[] fields) {
			this.fields = fields;
		}

		int number(int index) {
			return Integer.parseInt(fields[index]);
		}
	}

	private final Path dataFolder;
	private final List<Row> types = new ArrayList<>(); // type id parentId language name
	private final List<Row> authors = new ArrayList<>(); // author id language name
	private final List<Row> books = new ArrayList<>(); // book id typeId authorId language name pdf downloads
	private final Map<Integer, Integer> downloads = new HashMap<>();
	private HttpServer server;

	private LibraryService(Path dataFolder) throws IOException {
		this.dataFolder = dataFolder;
		for (String line : Files.readAllLines(dataFolder.resolve("library.tsv"), StandardCharsets.UTF_8)) {
			if (line.isEmpty() || line.startsWith("#"))
				continue;
			Row row = new Row(line.split("\t"));
			switch (row.fields[0]) {
			case "type":
				types.add(row);
				break;
			case "author":
				authors.add(row);
				break;
			case "book":
				books.add(row);
				downloads.put(row.number(1), row.number(7));
				break;
			}
		}
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
		Path data = Paths.get(args.length > 1 ? args[1] : "stubs/service/data");
		LibraryService service = start(port, data);
		System.out.println("Library service stand-in at " + service.address());
	}

	/** Starts the service on the loopback address; port 0 takes a free port. */
	public static LibraryService start(int port, Path dataFolder) throws IOException {
		LibraryService service = new LibraryService(dataFolder);
		service.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		service.server.createContext("/", service::handle);
		service.server.start();
		return service;
	}

	public String address() {
		return "http://localhost:" + server.getAddress().getPort() + "/LibraryService.asmx";
	}

	public void stop() {
		server.stop(0);
	}

	public synchronized int downloadCount(int bookId) {
		return downloads.get(bookId);
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			if ("GET".equals(exchange.getRequestMethod()))
				servePdf(exchange);
			else
				answer(exchange);
		} finally {
			exchange.close();
		}
	}

	private void servePdf(HttpExchange exchange) throws IOException {
		Matcher match = Pattern.compile("/pdf/book(\\d+)\\.pdf").matcher(exchange.getRequestURI().getPath());
		Row book = match.matches() ? find(books, Integer.parseInt(match.group(1))) : null;
		if (book == null || !Files.exists(dataFolder.resolve(book.fields[6]))) {
			exchange.sendResponseHeaders(404, -1);
			return;
		}
		byte[] pdf = Files.readAllBytes(dataFolder.resolve(book.fields[6]));
		exchange.getResponseHeaders().set("Content-Type", "application/pdf");
		exchange.sendResponseHeaders(200, pdf.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(pdf);
		}
	}

	private void answer(HttpExchange exchange) throws IOException {
		String request;
		try (InputStream in = exchange.getRequestBody()) {
			request = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		String action = String.valueOf(exchange.getRequestHeaders().getFirst("SOAPAction")).replace("\"", "");
		String operation = action.substring(action.lastIndexOf('/') + 1);
		String host = exchange.getRequestHeaders().getFirst("Host");
		String result;
		switch (operation) {
		case "GetBookTypetListByPage":
			result = bookTypes(request);
			break;
		case "GetAuthortListByPage":
			result = page(request, "spWS_AuthorGetByPage_Result",
					filter(authors, a -> a.number(2) == number(request, "language")),
					(author, order) -> field("AuthorId", author.fields[1]) + field("Name", author.fields[3])
							+ field("OrderNum", order));
			break;
		case "GetBookListByPage":
			result = bookList(request, host);
			break;
		case "IncrementDownloadBook":
			result = increment(number(request, "bookId"));
			break;
		default:
			send(exchange, 500, "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>Unknown operation "
					+ escape(operation) + "</faultstring></soap:Fault>");
			return;
		}
		send(exchange, 200, "<" + operation + "Response xmlns=\"http://tempuri.org/\"><" + operation + "Result>"
				+ result + "</" + operation + "Result></" + operation + "Response>");
	}

	private String bookTypes(String request) {
		int parent = number(request, "parentBookTypeId");
		Row parentType = find(types, parent);
		return page(request, "spWS_BookTypeGetByPage_Result",
				filter(types, t -> t.number(2) == parent && t.number(3) == number(request, "language")),
				(type, order) -> field("BookTypeId", type.fields[1]) + field("Name", type.fields[4])
						+ field("OrderNum", order)
						+ field("ParentBookTypeName", parentType == null ? "" : parentType.fields[4])
						+ field("IsParent", types.stream().anyMatch(t -> t.number(2) == type.number(1)) ? "1" : "0"));
	}

	/** type 1: the books of author entityId, 2: of book type entityId, 3: whose name contains name. */
	private String bookList(String request, String host) {
		int type = number(request, "type");
		int entity = number(request, "entityId");
		String name = text(request, "name").toLowerCase();
		Predicate<Row> chosen = type == 1 ? b -> b.number(3) == entity
				: type == 2 ? b -> b.number(2) == entity : b -> b.fields[5].toLowerCase().contains(name);
		return page(request, "spWS_BookGetByByPage_Result",
				filter(books, b -> b.number(4) == number(request, "language") && chosen.test(b)),
				(book, order) -> field("BookId", book.fields[1]) + field("Name", book.fields[5])
						+ field("OrderNum", order)
						+ field("PdfName", "http://" + host + "/pdf/book" + book.fields[1] + ".pdf")
						+ field("AuthorName", find(authors, book.number(3)).fields[3])
						+ field("FullBookTypePath", path(find(types, book.number(2)))));
	}

	private String path(Row type) {
		Row parent = find(types, type.number(2));
		return (parent == null ? "" : path(parent) + " / ") + type.fields[4];
	}

	private synchronized String increment(int bookId) {
		int changed = downloads.containsKey(bookId) ? 1 : 0;
		if (changed == 1)
			downloads.put(bookId, downloads.get(bookId) + 1);
		return "<resultObject><TallevioNonQuery>" + field("nbrAffectedRows", changed)
				+ "</TallevioNonQuery></resultObject>" + field("resultNum", 1) + field("resultMessage", "OK");
	}

	private interface RowWriter {
		String write(Row row, int orderNum);
	}

	/** Page numPage of nbrRows rows; resultNum 1 with the rows, or -5 for an empty page. */
	private String page(String request, String element, List<Row> rows, RowWriter writer) {
		int size = number(request, "nbrRows");
		int first = (number(request, "numPage") - 1) * size;
		StringBuilder items = new StringBuilder();
		for (int i = Math.max(first, 0); i < Math.min(first + size, rows.size()); i++)
			items.append('<').append(element).append('>').append(writer.write(rows.get(i), i + 1))
					.append("</").append(element).append('>');
		if (items.length() == 0)
			return "<resultObject />" + field("resultNum", -5) + field("resultMessage", "No rows");
		return "<resultObject>" + items + "</resultObject>" + field("resultNum", 1) + field("resultMessage", "OK");
	}

	private static List<Row> filter(List<Row> rows, Predicate<Row> test) {
		return rows.stream().filter(test).collect(Collectors.toList());
	}

	private static Row find(List<Row> rows, int id) {
		return rows.stream().filter(r -> r.number(1) == id).findFirst().orElse(null);
	}

	/** The text of the request's element of that name, unescaped; empty when it is missing or nil. */
	private static String text(String request, String name) {
		Matcher match = Pattern.compile("<(?:\\w+:)?" + name + "(?:\\s[^>]*)?>([^<]*)</").matcher(request);
		if (!match.find())
			return "";
		return match.group(1).replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
				.replace("&apos;", "'").replace("&amp;", "&");
	}

	private static int number(String request, String name) {
		return Integer.parseInt(text(request, name).trim());
	}

	private static String field(String name, Object value) {
		return "<" + name + ">" + escape(String.valueOf(value)) + "</" + name + ">";
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static void send(HttpExchange exchange, int status, String body) throws IOException {
		byte[] xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope"
				+ " xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>" + body
				+ "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		exchange.sendResponseHeaders(status, xml.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(xml);
		}
	}
}
