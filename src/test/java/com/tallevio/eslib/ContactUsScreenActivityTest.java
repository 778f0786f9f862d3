/*
 * Checks the contact form, opened from the main screen's bottom bar. The fields are checked in a
 * fixed order: the first one that fails shows its error, the others show none, and nothing is
 * started. A valid form opens a mail chooser, clears name, phone and message, and keeps subject
 * and email. Each social button starts a view of its link.
 */
package com.tallevio.eslib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactUsScreenActivityTest {

	/**
	 * The Before method sets this up fresh for each test.
	 */
	private ContactUsScreenActivity contact;

	@Before
	public void openFromTheBottomBar() {
		MainScreenActivity main = Screens.startApp(1).get();
		Screens.click(main, R.id.contactUsRL);
		contact = Screens.openNext(main, ContactUsScreenActivity.class).get();
	}

	private EditText field(int id) {
		return (EditText) contact.findViewById(id);
	}

	/** Sends the form and returns the error shown, checking that no other field shows one. */
	private String sendAndGetError(int failing) {
		Screens.click(contact, R.id.sendBTN);
		// Every field other than the failing one must show no error, so only the first failing
		// check reports.
		for (int id : new int[] { R.id.nameET, R.id.emailET, R.id.subjectET, R.id.textET, R.id.phoneET })
			if (id != failing)
				assertNull(field(id).getError());
		// While a field fails, no activity may be started.
		assertNull(shadowOf(contact).getNextStartedActivity());
		// String.valueOf turns a missing error into "null", so a wrong field gives a readable
		// mismatch instead of an exception.
		return String.valueOf(field(failing).getError());
	}

	@Test
	public void theFormIsCheckedInOrderAndTheFirstFailingFieldShowsItsError() {
		assertEquals(contact.getString(R.string.forget_name), sendAndGetError(R.id.nameET));
		field(R.id.nameET).setText("Amina");
		assertEquals(contact.getString(R.string.forget_email), sendAndGetError(R.id.emailET));
		field(R.id.emailET).setText("amina@mail");
		// An address with no dot in its domain fails the email pattern, which gives
		// not_valid_email rather than forget_email.
		assertEquals(contact.getString(R.string.not_valid_email), sendAndGetError(R.id.emailET));
		field(R.id.emailET).setText("amina@mail.example");
		assertEquals(contact.getString(R.string.forget_subject), sendAndGetError(R.id.subjectET));
		field(R.id.subjectET).setText("Books");
		// The phone field is never required: the checks end at the message text while phone is
		// still empty.
		assertEquals(contact.getString(R.string.forget_text), sendAndGetError(R.id.textET));
	}

	@Test
	public void aValidFormOpensAMailChooserAndClearsNamePhoneAndMessage() {
		field(R.id.nameET).setText("Amina");
		field(R.id.phoneET).setText("555 0100");
		field(R.id.emailET).setText("amina@mail.example");
		field(R.id.subjectET).setText("Books");
		field(R.id.textET).setText("More history books, please.");
		Screens.click(contact, R.id.sendBTN);

		Intent mail = Screens.chosen(contact);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals(Uri.fromParts("mailto", "support@mail.example", null), mail.getData());
		assertEquals("Books", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		// The body joins name, email, phone and message; a space follows both the name and the
		// phone.
		assertEquals("Name: Amina \n\nEmail: amina@mail.example\n\nPhone: 555 0100 \n\nMore history books, please.",
				mail.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("", field(R.id.nameET).getText().toString());
		assertEquals("", field(R.id.phoneET).getText().toString());
		assertEquals("", field(R.id.textET).getText().toString());
		// Subject and email stay filled after sending.
		assertEquals("Books", field(R.id.subjectET).getText().toString());
		assertEquals("amina@mail.example", field(R.id.emailET).getText().toString());
	}

	@Test
	public void theSocialButtonsOpenTheirLinks() {
		Screens.click(contact, R.id.twitterBTN);
		assertEquals("https://twitter.com", shadowOf(contact).getNextStartedActivity().getDataString());
		Screens.click(contact, R.id.youtubeBTN);
		assertEquals("https://www.youtube.com", shadowOf(contact).getNextStartedActivity().getDataString());
		Screens.click(contact, R.id.faceBookBTN);
		Intent facebook = shadowOf(contact).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, facebook.getAction());
		// The third button's link is the constant declared on the screen class.
		assertEquals(ContactUsScreenActivity.FACEBOOK_URL, facebook.getDataString());
	}
}
