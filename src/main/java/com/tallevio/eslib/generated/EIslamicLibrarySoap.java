/*
 * Client for a SOAP 1.1 web service with six operations, each offered twice: a blocking method
 * that sends a request object and returns the typed response, and an overload that runs the
 * blocking method on an AsyncTask and reports back by reflection. Each blocking call builds a
 * fresh envelope, applies the dotNet flag, adds the credentials header when enabled, writes the
 * request's SoapObject, registers type mappings and marshals, posts to Address with the request's
 * SOAPAction and casts bodyIn. Calls share only the public configuration fields and the stored
 * credentials, which are read when a call starts. Async callers must expose public methods named
 * after the operation with the suffixes SuccessCallback and FailedCallback.
 */
package com.tallevio.eslib.generated;

import android.os.AsyncTask;

import com.tallevio.eslib.util.MarshalDouble;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.MarshalDate;
import org.ksoap2.serialization.MarshalFloat;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;

public final class EIslamicLibrarySoap {
	/**
	 * Namespace of the credentials header elements, the same namespace the request and response
	 * classes use for their own elements.
	 */
	private static final String NAMESPACE = "http://tempuri.org/";

	/**
	 * Endpoint URL for every operation; a new HttpTransportSE is built from it on each request, so
	 * a change takes effect from the next call that starts.
	 */
	public String Address;
	
	/**
	 * Copied into each envelope's dotNet flag, which switches ksoap2 to its .NET-compatible
	 * encoding of the request.
	 */
	public boolean IsDotNet = true;
    
    /**
     * When true, authentificateToService attaches the UserCredentials header to every request;
     * false by default, so no header is sent.
     */
    public  boolean IsWithAuthentification = false;
    
    /**
     * This and sysPassword are written as text into the header, and are read only while
     * IsWithAuthentification is true.
     */
    private String sysUserName = "";
    
    private String sysPassword = "";

	/**
	 * Builds a UserCredentials element holding a user-name child and a password child and makes it
	 * the envelope's only outgoing header; it assigns a new one-element headerOut array, so a
	 * header set earlier on the same envelope is replaced. With the flag off the envelope is left
	 * as it is. Each blocking method calls it before the transport call, because headers are
	 * serialized when the request is sent.
	 */
	public  void authentificateToService(SoapSerializationEnvelope envelope)
	{
        if (IsWithAuthentification) {
            Element Zed_UserName = new Element().createElement(NAMESPACE, "Zed_UserName");
            Zed_UserName.addChild(Node.TEXT, sysUserName);
            Element Zed_Password = new Element().createElement(NAMESPACE, "Zed_Password");
            Zed_Password.addChild(Node.TEXT, sysPassword);
            Element UserCredentials = new Element().createElement(NAMESPACE, "UserCredentials");
            UserCredentials.addChild(Node.ELEMENT, Zed_UserName);
            UserCredentials.addChild(Node.ELEMENT, Zed_Password);
            
            envelope.headerOut = new Element[1];
            envelope.headerOut[0] = UserCredentials;
        }
	}

	/**
	 * Performs one GetAuthortListByPage call on the calling thread and returns the parsed
	 * response; network, HTTP and parsing errors propagate as exceptions. Android rejects network
	 * access on the main thread, which is why the async overload runs this method from
	 * doInBackground.
	 */
	public GetAuthortListByPageResponse GetAuthortListByPage(GetAuthortListByPage params) throws Exception
	{
		// A new envelope per call means concurrent requests share no envelope state.
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
    	
		envelope.dotNet=IsDotNet;
		
		authentificateToService(envelope);
		
		// The request object supplies the body: its GetSoapParams builds a SoapObject named after
		// the operation, holding its fields.
		envelope.setOutputSoapObject(params.GetSoapParams());
        
		// Maps the response element to GetAuthortListByPageResponse and, through its register
		// method, the nested result type, so the parser builds typed objects; without this mapping
		// the cast below would fail on a generic object.
		new GetAuthortListByPageResponse().register(envelope);

        // Uses the transport's default timeout, unlike GetBookTypetListByPage.
        HttpTransportSE androidHttpTransport = new HttpTransportSE(Address);
        
        // Registers ksoap2's float and date marshals and the project's MarshalDouble; all of this
        // must come before call, because the reply is parsed inside call.
        MarshalFloat mf = new MarshalFloat(); 
        mf.register(envelope);
        MarshalDouble md = new MarshalDouble(); 
        md.register(envelope);
        MarshalDate mdate = new MarshalDate(); 
        mdate.register(envelope);

        // Sends the envelope with the request's SOAPAction and parses the reply into
        // envelope.bodyIn.
        androidHttpTransport.call(params.GetSoapAction(), envelope);

        // If bodyIn holds anything other than this response type, the cast throws
        // ClassCastException; a null bodyIn is returned as null.
        GetAuthortListByPageResponse resp = (GetAuthortListByPageResponse)envelope.bodyIn;
        
        return resp;
	}
	
	/**
	 * Returns at once and runs the blocking overload on an AsyncTask; the outcome is delivered on
	 * the main thread through a public method of objectCaller. A non-null response goes to
	 * GetAuthortListByPageSuccessCallback(GetAuthortListByPageResponse); any other outcome goes to
	 * GetAuthortListByPageFailedCallback(Exception). params is read later on the worker thread, so
	 * changes made to it after this call can reach the request.
	 */
	public void GetAuthortListByPage(GetAuthortListByPage params,final Object objectCaller)
    {
		new AsyncTask<String, String, GetAuthortListByPageResponse>() {
        	
        	// Passes the exception caught in doInBackground to onPostExecute, which runs after it;
        	// stays null when the call returned normally.
        	Exception tempException = null;
	            
	            @Override
	            protected void onPreExecute() {
	            }
	
	            @Override
	            protected GetAuthortListByPageResponse doInBackground(
	                    String... paramsBackground) {
	            	// Catches, prints and records every exception from the call, so an exception
	            	// never escapes the task and onPostExecute receives either a response or null.
	            	GetAuthortListByPageResponse result = null;
	            	try
	            	{
	            		result =  GetAuthortListByPage(params);
	            	}
	            	catch(Exception ex)
	            	{
	            		ex.printStackTrace();
	            		tempException = ex;
	            	}	            	
					return result;
	            }
	
	            @Override
	            protected void onPostExecute(GetAuthortListByPageResponse result) {

	            	try
	            	{
	            		// getMethod finds only public methods whose parameter type is exactly the
	            		// class given here, so a callback that is not public, or that takes a
	            		// supertype, is not found. When the call returned null without throwing, a
	            		// new Exception with no message is passed to the failure callback.
	            		if(result != null)
	            		objectCaller.getClass().getMethod("GetAuthortListByPageSuccessCallback",GetAuthortListByPageResponse.class).invoke(objectCaller,result);
	            		else if(tempException != null)
	            		objectCaller.getClass().getMethod("GetAuthortListByPageFailedCallback",Exception.class).invoke(objectCaller,tempException);
	            		else
		            	objectCaller.getClass().getMethod("GetAuthortListByPageFailedCallback",Exception.class).invoke(objectCaller,new Exception());
	            	}
	            	catch(Exception e)
	            	{
	            		// A missing callback, or one that throws (wrapped in
	            		// InvocationTargetException), is only printed; objectCaller gets no other
	            		// signal.
	            		e.printStackTrace();
	            	}
	            	
	            }
	            
         }.execute();	
    }

	/**
	 * Same request sequence as GetAuthortListByPage, for the book-type listing; the only
	 * difference is the transport timeout.
	 */
	public GetBookTypetListByPageResponse GetBookTypetListByPage(GetBookTypetListByPage params) throws Exception
	{
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
    	
		envelope.dotNet=IsDotNet;
		
		authentificateToService(envelope);
		
		envelope.setOutputSoapObject(params.GetSoapParams());
        
		new GetBookTypetListByPageResponse().register(envelope);

        // The second argument is the transport timeout in milliseconds, so this call waits up to
        // 60000 ms, one minute, where the other operations use the default.
        HttpTransportSE androidHttpTransport = new HttpTransportSE(Address,60000);
        
        MarshalFloat mf = new MarshalFloat(); 
        mf.register(envelope);
        MarshalDouble md = new MarshalDouble(); 
        md.register(envelope);
        MarshalDate mdate = new MarshalDate(); 
        mdate.register(envelope);

        androidHttpTransport.call(params.GetSoapAction(), envelope);

        GetBookTypetListByPageResponse resp = (GetBookTypetListByPageResponse)envelope.bodyIn;
        
        return resp;
	}
	
	/**
	 * Background call and reflective delivery as in the GetAuthortListByPage overload, through
	 * GetBookTypetListByPageSuccessCallback and GetBookTypetListByPageFailedCallback.
	 */
	public void GetBookTypetListByPage(GetBookTypetListByPage params,final Object objectCaller)
    {
		new AsyncTask<String, String, GetBookTypetListByPageResponse>() {
        	
        	Exception tempException = null;
	            
	            @Override
	            protected void onPreExecute() {
	            }
	
	            @Override
	            protected GetBookTypetListByPageResponse doInBackground(
	                    String... paramsBackground) {
	            	GetBookTypetListByPageResponse result = null;
	            	try
	            	{
	            		result =  GetBookTypetListByPage(params);
	            	}
	            	catch(Exception ex)
	            	{
	            		ex.printStackTrace();
	            		tempException = ex;
	            	}	            	
					return result;
	            }
	
	            @Override
	            protected void onPostExecute(GetBookTypetListByPageResponse result) {

	            	try
	            	{
	            		// Three outcomes: a response calls the success method; otherwise the
	            		// recorded exception, or a new message-less Exception when the call
	            		// returned null, calls the failure method.
	            		if(result != null)
	            		objectCaller.getClass().getMethod("GetBookTypetListByPageSuccessCallback",GetBookTypetListByPageResponse.class).invoke(objectCaller,result);
		            		else if(tempException != null)
		            		objectCaller.getClass().getMethod("GetBookTypetListByPageFailedCallback",Exception.class).invoke(objectCaller,tempException);
		            		else
		            			objectCaller.getClass().getMethod("GetBookTypetListByPageFailedCallback",Exception.class).invoke(objectCaller,new Exception());
	            	}
	            	catch(Exception e)
	            	{
	            		e.printStackTrace();
	            	}
	            	
	            }
	            
         }.execute();	
    }

	/**
	 * Blocking book-list call; GetBookListByPageResponse.register also registers the nested book
	 * result type needed to parse the reply.
	 */
	public GetBookListByPageResponse GetBookListByPage(GetBookListByPage params) throws Exception
	{
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
    	
		envelope.dotNet=IsDotNet;
		
		authentificateToService(envelope);
		
		envelope.setOutputSoapObject(params.GetSoapParams());
        
		new GetBookListByPageResponse().register(envelope);

        HttpTransportSE androidHttpTransport = new HttpTransportSE(Address);
        
        MarshalFloat mf = new MarshalFloat(); 
        mf.register(envelope);
        MarshalDouble md = new MarshalDouble(); 
        md.register(envelope);
        MarshalDate mdate = new MarshalDate(); 
        mdate.register(envelope);

        androidHttpTransport.call(params.GetSoapAction(), envelope);

        GetBookListByPageResponse resp = (GetBookListByPageResponse)envelope.bodyIn;
        
        return resp;
	}
	
	/**
	 * Async form of GetBookListByPage, reporting through GetBookListByPageSuccessCallback or
	 * GetBookListByPageFailedCallback on objectCaller.
	 */
	public void GetBookListByPage(GetBookListByPage params,final Object objectCaller)
    {
		new AsyncTask<String, String, GetBookListByPageResponse>() {
        	
        	Exception tempException = null;
	            
	            @Override
	            protected void onPreExecute() {
	            }
	
	            @Override
	            protected GetBookListByPageResponse doInBackground(
	                    String... paramsBackground) {
	            	GetBookListByPageResponse result = null;

	            	try
	            	{
	            		result =  GetBookListByPage(params);
	            	}
	            	catch(Exception ex)
	            	{
	            		ex.printStackTrace();
	            		tempException = ex;
	            	}
	            	
					return result;
	            }
	
	            @Override
	            protected void onPostExecute(GetBookListByPageResponse result) {
	            	try
	            	{
	            		// Callback lookup happens only after the call completes, so a missing
	            		// method is not found until then and the response is dropped after the
	            		// stack trace.
	            		if(result != null)
	            		objectCaller.getClass().getMethod("GetBookListByPageSuccessCallback",GetBookListByPageResponse.class).invoke(objectCaller,result);
	            		else if(tempException != null)
	            		objectCaller.getClass().getMethod("GetBookListByPageFailedCallback",Exception.class).invoke(objectCaller,tempException);
	            		else
		            	objectCaller.getClass().getMethod("GetBookListByPageFailedCallback",Exception.class).invoke(objectCaller,new Exception());
	            	}
	            	catch(Exception e)
	            	{
	            		e.printStackTrace();
	            	}
	            	
	            }
	            
        }.execute();	
    }

	/**
	 * Blocking call that sends the request's idList string and returns the typed list response;
	 * the envelope setup is the same as in the other operations.
	 */
	public GetBookListByIdListResponse GetBookListByIdList(GetBookListByIdList params) throws Exception
	{
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
    	
		envelope.dotNet=IsDotNet;
		
		authentificateToService(envelope);
		
		envelope.setOutputSoapObject(params.GetSoapParams());
        
		new GetBookListByIdListResponse().register(envelope);

        HttpTransportSE androidHttpTransport = new HttpTransportSE(Address);
        
        MarshalFloat mf = new MarshalFloat(); 
        mf.register(envelope);
        MarshalDouble md = new MarshalDouble(); 
        md.register(envelope);
        MarshalDate mdate = new MarshalDate(); 
        mdate.register(envelope);

        androidHttpTransport.call(params.GetSoapAction(), envelope);

        GetBookListByIdListResponse resp = (GetBookListByIdListResponse)envelope.bodyIn;
        
        return resp;
	}
	
	/**
	 * Async form of GetBookListByIdList, reporting through GetBookListByIdListSuccessCallback or
	 * GetBookListByIdListFailedCallback.
	 */
	public void GetBookListByIdList(GetBookListByIdList params,final Object objectCaller)
    {
		new AsyncTask<String, String, GetBookListByIdListResponse>() {
        	
        	Exception tempException = null;
	            
	            @Override
	            protected void onPreExecute() {
	            }
	
	            @Override
	            protected GetBookListByIdListResponse doInBackground(
	                    String... paramsBackground) {
	            	GetBookListByIdListResponse result = null;
	            	try
	            	{
	            		result =  GetBookListByIdList(params);
	            	}
	            	catch(Exception ex)
	            	{
	            		ex.printStackTrace();
	            		tempException = ex;
	            	}
	            	
					return result;
	            }
	
	            @Override
	            protected void onPostExecute(GetBookListByIdListResponse result) {

	            	try
	            	{
	            		if(result != null)
	            		objectCaller.getClass().getMethod("GetBookListByIdListSuccessCallback",GetBookListByIdListResponse.class).invoke(objectCaller,result);
	            		else if(tempException != null)
	            		objectCaller.getClass().getMethod("GetBookListByIdListFailedCallback",Exception.class).invoke(objectCaller,tempException);
	            		else
		            	objectCaller.getClass().getMethod("GetBookListByIdListFailedCallback",Exception.class).invoke(objectCaller,new Exception());
	            	}
	            	catch(Exception e)
	            	{
	            		e.printStackTrace();
	            	}
	            	
	            }
	            
        }.execute();	
    }

	/**
	 * Blocking IncrementDownloadBook call, built the same way as the listing calls and sent with
	 * the default timeout.
	 */
	public IncrementDownloadBookResponse IncrementDownloadBook(IncrementDownloadBook params) throws Exception
	{
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
    	
		envelope.dotNet=IsDotNet;
		
		authentificateToService(envelope);
		
		envelope.setOutputSoapObject(params.GetSoapParams());
        
		new IncrementDownloadBookResponse().register(envelope);

        HttpTransportSE androidHttpTransport = new HttpTransportSE(Address);
        
        MarshalFloat mf = new MarshalFloat(); 
        mf.register(envelope);
        MarshalDouble md = new MarshalDouble(); 
        md.register(envelope);
        MarshalDate mdate = new MarshalDate(); 
        mdate.register(envelope);

        androidHttpTransport.call(params.GetSoapAction(), envelope);

        IncrementDownloadBookResponse resp = (IncrementDownloadBookResponse)envelope.bodyIn;
        
        return resp;
	}
	
	/**
	 * Async form of IncrementDownloadBook; a non-null IncrementDownloadBookResponse goes to
	 * IncrementDownloadBookSuccessCallback, anything else to IncrementDownloadBookFailedCallback.
	 */
	public void IncrementDownloadBook(IncrementDownloadBook params,final Object objectCaller)
    {
		new AsyncTask<String, String, IncrementDownloadBookResponse>() {
        	
        	Exception tempException = null;
	            
	            @Override
	            protected void onPreExecute() {
	            }
	
	            @Override
	            protected IncrementDownloadBookResponse doInBackground(
	                    String... paramsBackground) {
	            	IncrementDownloadBookResponse result = null;
	            	try
	            	{
	            		result =  IncrementDownloadBook(params);
	            	}
	            	catch(Exception ex)
	            	{
	            		ex.printStackTrace();
	            		tempException = ex;
	            	}
	            	
					return result;
	            }
	
	            @Override
	            protected void onPostExecute(IncrementDownloadBookResponse result) {

	            	try
	            	{
	            		if(result != null)
	            		objectCaller.getClass().getMethod("IncrementDownloadBookSuccessCallback",IncrementDownloadBookResponse.class).invoke(objectCaller,result);
	            		else if(tempException != null)
	            		objectCaller.getClass().getMethod("IncrementDownloadBookFailedCallback",Exception.class).invoke(objectCaller,tempException);
	            		else
		            	objectCaller.getClass().getMethod("IncrementDownloadBookFailedCallback",Exception.class).invoke(objectCaller,new Exception());
	            	}
	            	catch(Exception e)
	            	{
	            		e.printStackTrace();
	            	}
	            	
	            }
	            
        }.execute();	
    }

	/**
	 * Blocking GetAllLanguageList call; the request class carries its own parameters through
	 * GetSoapParams, and the response maps to GetAllLanguageListResponse.
	 */
	public GetAllLanguageListResponse GetAllLanguageList(GetAllLanguageList params) throws Exception
	{
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
    	
		envelope.dotNet=IsDotNet;
		
		authentificateToService(envelope);
		
		envelope.setOutputSoapObject(params.GetSoapParams());
        
		new GetAllLanguageListResponse().register(envelope);

        HttpTransportSE androidHttpTransport = new HttpTransportSE(Address);
        
        MarshalFloat mf = new MarshalFloat(); 
        mf.register(envelope);
        MarshalDouble md = new MarshalDouble(); 
        md.register(envelope);
        MarshalDate mdate = new MarshalDate(); 
        mdate.register(envelope);

        androidHttpTransport.call(params.GetSoapAction(), envelope);

        GetAllLanguageListResponse resp = (GetAllLanguageListResponse)envelope.bodyIn;
        
        return resp;
	}
	
	/**
	 * Async form of GetAllLanguageList, reporting through GetAllLanguageListSuccessCallback or
	 * GetAllLanguageListFailedCallback.
	 */
	public void GetAllLanguageList(GetAllLanguageList params,final Object objectCaller)
    {
		new AsyncTask<String, String, GetAllLanguageListResponse>() {
        	
        	Exception tempException = null;
	            
	            @Override
	            protected void onPreExecute() {
	            }
	
	            @Override
	            protected GetAllLanguageListResponse doInBackground(
	                    String... paramsBackground) {
	            	GetAllLanguageListResponse result = null;
	            	try
	            	{
	            		result =  GetAllLanguageList(params);
	            	}
	            	catch(Exception ex)
	            	{
	            		ex.printStackTrace();
	            		tempException = ex;
	            	}
	            	
					return result;
	            }
	
	            @Override
	            protected void onPostExecute(GetAllLanguageListResponse result) {

	            	try
	            	{
	            		if(result != null)
	            		objectCaller.getClass().getMethod("GetAllLanguageListSuccessCallback",GetAllLanguageListResponse.class).invoke(objectCaller,result);
	            		else if(tempException != null)
	            			objectCaller.getClass().getMethod("GetAllLanguageListFailedCallback",Exception.class).invoke(objectCaller,tempException);
		            		else
		            		objectCaller.getClass().getMethod("GetAllLanguageListFailedCallback",Exception.class).invoke(objectCaller,new Exception());
	            	}
	            	catch(Exception e)
	            	{
	            		e.printStackTrace();
	            	}
	            	
	            }
	            
        }.execute();	
    }

		
		
}
