package com.TorvoVik.SecretMemoAd;

import static org.junit.Assert.*;

import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SetEmailTest {
	SetEmail open(Intent intent) {
		return Robolectric.buildActivity(SetEmail.class, intent).setup().get();
	}

	/**
	 * Returns the field's text before overwriting it, exposing what the screen prefilled.
	 */
	String press(SetEmail a, String email) {
		EditText et = a.findViewById(R.id.inputEmailET);
		String shown = et.getText().toString();
		et.setText(email);
		a.findViewById(R.id.btn_emailSet).performClick();
		return shown;
	}

	String rows(SetEmail a) {
		Cursor c = a.openOrCreateDatabase("SIN.db", 0, null).rawQuery("Select * from TodoList", null);
		String s = "";
		while (c.moveToNext())
			s += c.getInt(0) + c.getString(1) + ";";
		c.close();
		return s;
	}

	@Test
	public void savesNewEmail() {
		SetEmail a = open(null);
		assertEquals(a.getString(R.string.set_your_Name_Title), a.getTitle().toString());
		// An empty entry must leave the activity open.
		press(a, "");
		assertFalse(a.isFinishing());
		press(a, "me@mail.com");
		assertTrue(a.isFinishing());
		assertEquals(a.getString(R.string.Set_Name_complete), ShadowToast.getTextOfLatestToast());
		assertEquals("1me@mail.com;", rows(a));
	}

	@Test
	public void modifiesSavedEmail() {
		press(open(null), "secret");
		press(open(null), "old@mail.com");
		// The Modify extra is expected to prefill the last saved entry and overwrite that row
		// rather than add a third.
		SetEmail a = open(new Intent().putExtra("Type", "Modify"));
		assertEquals("old@mail.com", press(a, "new@mail.com"));
		assertTrue(a.isFinishing());
		assertEquals("1secret;2new@mail.com;", rows(a));
	}
}
