package com.TorvoVik.SecretMemoAd;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class SetEmail extends Activity{
	EditText 	 ET_email;
	Toast mToast;
	String _oldEmail ="";

	private SQLiteDatabase _DB = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recovery_email);
		setTitle(R.string.set_your_Name_Title);

		_DB = openOrCreateDatabase("SIN.db",	SQLiteDatabase.OPEN_READWRITE,null);
		// Creating the table if absent keeps the query and writes below from failing on a fresh
		// database.
		_DB.execSQL("CREATE TABLE IF NOT EXISTS TodoList(_id INTEGER PRIMARY KEY AUTOINCREMENT, Password TEXT)");
		ET_email = findViewById(R.id.inputEmailET);
		String type ="";
		Intent intent = getIntent();
			if(intent != null)
				type = intent.getStringExtra("Type");
		if(type != null && type.equals("Modify")) {
			Cursor _Cursor = _DB.rawQuery("Select * from TodoList", null);
			// Pre-filling needs at least two rows; with one row _oldEmail stays empty, so a click
			// inserts instead of updating.
			if(_Cursor.getCount() > 1) {
				if (_Cursor.moveToLast()){
					_oldEmail = _Cursor.getString(1);
					ET_email.setText(_oldEmail);
				}
			}
			_Cursor.close();//커서를 닫는다.
		}
		Button _emailSetBt = findViewById(R.id.btn_emailSet);		
		_emailSetBt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Blank input does nothing and the activity stays open.
				if(!ET_email.getText().toString().equals("")) {
					
					// An empty _oldEmail means nothing was pre-filled, so a row is appended.
					if(_oldEmail.isEmpty()) {
						
						_DB.execSQL("INSERT INTO TodoList("
								+ "Password)"
								+ " VALUES(?"
								+ ")",
								new Object[] { ET_email.getText().toString() }
								);
					}
					else {
						_DB.execSQL("UPDATE TodoList SET Password"
								+" = ?"
								+" WHERE _id = '2'",
								new Object[] { ET_email.getText().toString() }
									);
					}
					mToast=Toast.makeText(SetEmail.this,R.string.Set_Name_complete, Toast.LENGTH_LONG);
					mToast.show();
					finish();
				}
			}
		});
	}
	@Override
	protected void onStop() {
		super.onStop();
		// This close matches the open in onCreate; finish() then ends the activity, so each new
		// visit opens the database again.
		_DB.close();
		finish();
	}
}
