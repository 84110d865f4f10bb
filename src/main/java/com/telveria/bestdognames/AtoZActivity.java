/*
 * Shows the dog names of one language, grouped by first letter, with a way to mark any name as a
 * favorite. onCreate reads the language code, builds the header and flag, and starts thread t1,
 * which prepares that language's database. When t1 is done it messages the handler, which fills
 * the letter grid. Tapping a letter loads the names that start with it into niz, flags those
 * already in the favorites table, and swaps the grid for a list. The list rows add or remove
 * favorites. onResume reloads the list so it picks up favorites changed elsewhere.
 */
package com.telveria.bestdognames;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class AtoZActivity extends Activity {

	/**
	 * Column and table names used by MyOnClickListener3 when it inserts a favorite row.
	 */
	private static final String NAME_ID = "name";
	private static final String LANGUAGE_ID = "language";
	private static final String TABLE_FAVORITES = "favorites_table";

	private static final String TAG_NATIONALITY = "nationality";
	private static final String TAG_SEARCH = "search";
	
	
	TextView naslov;
	View loader;
	private GridView content;
	Button dugmeZaBack;
	Button nazadnajezikeBtn;
	DogNamesListadapter adapter;
	private GridAdapter gridAddapter;
	ListView lv;
	/**
	 * The letter whose names are in the list; onResume queries it again when the activity comes
	 * back.
	 */
	private String TrenutnoSlovo = "";
	/**
	 * Stays true until a letter has been opened, so onResume only reloads the list once niz and
	 * adapter exist.
	 */
	private boolean prviProlaz = true;
	String skracenica;
	/**
	 * Message code that t1 sends when the database is ready; the handler matches it to build the
	 * grid.
	 */
	public static final int NITT1ZAVRSENA = 1;
	/**
	 * Set in onDestroy so a late message from t1 does not touch the views of a destroyed activity.
	 */
	boolean unistena = false;

	RelativeLayout gridKontejner;
	/**
	 * Letters shown in the grid; its indexes are the positions passed to MyOnClickListener.
	 */
	private String[] slova;
	private boolean pocetnoStanje = true;
	DataBaseHelperEN myDbHelperEN;
	DataBaseHelperEN myDbHelperEN2;
	DataBaseHelperDE myDbHelperDE;
	DataBaseHelperDE myDbHelperDE2;
	DataBaseHelperIT myDbHelperIT;
	DataBaseHelperIT myDbHelperIT2;
	DataBaseHelperFR myDbHelperFR;
	DataBaseHelperFR myDbHelperFR2;
	DataBaseHelperPL myDbHelperPL;
	DataBaseHelperPL myDbHelperPL2;
	DataBaseHelperSV myDbHelperSV;
	DataBaseHelperSV myDbHelperSV2;
	DataBaseHelperNL myDbHelperNL;
	DataBaseHelperNL myDbHelperNL2;
	DataBaseHelperRU myDbHelperRU;
	DataBaseHelperRU myDbHelperRU2;
	DataBaseHelperPT myDbHelperPT;
	DataBaseHelperPT myDbHelperPT2;
	DataBaseHelperES myDbHelperES;
	DataBaseHelperES myDbHelperES2;

	RelativeLayout headerLayout;
	

	ArrayList<DogName> dogs;

	/**
	 * niz is the current letter's names, shared by the list adapter and all three click listeners;
	 * nizFavorita is the favorites table as last read.
	 */
	ArrayList<DogName> niz;
	ArrayList<DogName> nizFavorita;
	Dialog dialog;

	/**
	 * Created while the activity is built on the main thread, so handleMessage runs there and may
	 * touch views that t1 must not.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case NITT1ZAVRSENA:
				// Skips the grid setup if the activity was destroyed during t1's one-second wait.
				if (!unistena) {
					gridAddapter = new GridAdapter(getApplicationContext());
					content.setAdapter(gridAddapter);
					loader.setVisibility(View.GONE);
					
				}
				break;

			}
		}
	};

	// Creates the database for the selected language, then tells the handler to show the letter grid
	private Thread t1 = new Thread() {
		public void run() {

				// At most one block below matches the language code. Each helper is closed at once
				// because this step only makes the database; later reads open fresh helpers.
				String jezik = skracenica;

				if (jezik.equals("en")) {

					myDbHelperEN = new DataBaseHelperEN(getApplicationContext());
					try {
						myDbHelperEN.createDataBase();
					} catch (IOException e) {
						// A failed creation ends the thread with an Error, so NITT1ZAVRSENA is not
						// sent and the loader stays on screen.
						throw new Error("Unable to create database");
					}
					myDbHelperEN.close();
				}

				if (jezik.equals("de")) {

					myDbHelperDE = new DataBaseHelperDE(getApplicationContext());
					try {
						myDbHelperDE.createDataBase();
					} catch (IOException e) {
						throw new Error("Unable to create database");
					}
					myDbHelperDE.close();
				}

				if (jezik.equals("it")) {

					myDbHelperIT = new DataBaseHelperIT(getApplicationContext());
					try {
						myDbHelperIT.createDataBase();
					} catch (IOException e) {
						throw new Error("Unable to create database");
					}
					myDbHelperIT.close();
				}

				if (jezik.equals("fr")) {

					myDbHelperFR = new DataBaseHelperFR(getApplicationContext());
					try {
						myDbHelperFR.createDataBase();
					} catch (IOException e) {
						throw new Error("Unable to create database");
					}
					myDbHelperFR.close();
				}

				if (jezik.equals("pl")) {

					myDbHelperPL = new DataBaseHelperPL(getApplicationContext());
					try {
						myDbHelperPL.createDataBase();
					} catch (IOException e) {
						throw new Error("Unable to create database");
					}
					myDbHelperPL.close();
				}

				if (jezik.equals("sv")) {
					myDbHelperSV = new DataBaseHelperSV(getApplicationContext());
					try {
						myDbHelperSV.createDataBase();
					} catch (IOException e) {
						throw new Error("Unable to create database");
					}
					myDbHelperSV.close();
				}

				if (jezik.equals("nl")) {
					myDbHelperNL = new DataBaseHelperNL(getApplicationContext());
					try {
						myDbHelperNL.createDataBase();
					} catch (IOException e) {
						throw new Error("Unable to create database");
					}
					myDbHelperNL.close();
				}

				if (jezik.equals("ru")) {

					myDbHelperRU = new DataBaseHelperRU(getApplicationContext());
					try {
						myDbHelperRU.createDataBase();
					} catch (IOException e) {
						throw new Error("Unable to create database");
					}
					myDbHelperRU.close();
				}
				if (jezik.equals("pt")) {
					myDbHelperPT = new DataBaseHelperPT(getApplicationContext());
					try {
						myDbHelperPT.createDataBase();
					} catch (IOException e) {
						throw new Error("Unable to create database");
					}
					myDbHelperPT.close();
				}
				if (jezik.equals("es")) {
					myDbHelperES = new DataBaseHelperES(getApplicationContext());
					try {
						myDbHelperES.createDataBase();
					} catch (IOException e) {
						throw new Error("Unable to create database");
					}
					myDbHelperES.close();
				}			
			
			
			

			// Keeps the loader visible for at least a second. An interrupt is ignored and the
			// message is still sent.
			try {
				sleep(1000);
			} catch (Exception e) {

			}
			handler.sendEmptyMessage(NITT1ZAVRSENA);
		}
	};

	protected AdView adView;
	

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

	@Override
	public void onBackPressed() {
		// Back closes the hosting TabSample rather than only this screen, so this activity has to
		// run as a child of a TabSample.
		TabSample ParentActivity = (TabSample) this.getParent();
		ParentActivity.finish();
		
	}

	@Override
	protected void onDestroy() {	
        if (adView != null) {
            adView.destroy();
        }
		super.onDestroy();
		// Set after the ad is released, so any handler message that arrives from now on is
		// ignored.
		unistena = true;

	}

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Resets the private file "trenutni" to "0"; onResume does the same each time the screen
		// returns.
		write("0", "trenutni");
		
		// The language code picks the database helper, the flag drawables and the letter set, and
		// every branch below compares against it.
		skracenica = getIntent().getStringExtra("JEZIK_SKRACENICA");
		
		
		setContentView(R.layout.a_do_z);
		
		 // Look up the AdView as a resource and load a request.
	    adView = this.findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);
	    
	    // Hides the ad banner when no network is connected, so it takes no space on screen.
	    if(!(isNetworkAvailable())){
	       	 adView.setVisibility(View.GONE);
	      }
	    


		int resID = getResources().getIdentifier(skracenica, "drawable",
				getPackageName());

		// The flag shown comes from the drawable named code + "_normal". For "de" that is
		// de_normal, decoded to a bitmap and turned 30 degrees; it replaces the image set just
		// above.
		int resID_rotate = getResources().getIdentifier(
				skracenica + "_normal", "drawable", getPackageName());

		ImageView zastavica = findViewById(R.id.language_flag);
		zastavica.setImageResource(resID);

		Bitmap flagRotation = BitmapFactory.decodeResource(getResources(),
				resID_rotate);

		Matrix matrix = new Matrix();
		matrix.postRotate(30);

		Bitmap rotated = Bitmap.createBitmap(flagRotation, 0, 0,
				flagRotation.getWidth(), flagRotation.getHeight(), matrix, true);

		zastavica.setImageBitmap(rotated);

		Typeface font = Typeface.createFromAsset(getAssets(), "dogs.ttf");

		TextView title1 = findViewById(R.id.title1);
		title1.setTypeface(font);

		naslov = findViewById(R.id.startingwith);
		naslov.setVisibility(View.GONE);

		loader = findViewById(R.id.loaderView);

		headerLayout = findViewById(R.id.RelativeLayout2);
		headerLayout.bringToFront();
		
		// The default letter set serves every language except Italian, French, Swedish and
		// Russian, which have their own arrays.
		slova = getResources().getStringArray(R.array.slova);
		if (skracenica.equals("it"))
			slova = getResources().getStringArray(R.array.slova_italijanski);

		if (skracenica.equals("fr"))
			slova = getResources().getStringArray(R.array.slova_francuski);
		if (skracenica.equals("sv"))
			slova = getResources().getStringArray(R.array.slova_svedski);

		if (skracenica.equals("ru"))
			slova = getResources().getStringArray(R.array.slova_ruski);

		// Started after slova is set, since the grid built at the end of t1 reads it. The
		// handler's message is handled only after onCreate returns, so content is assigned by
		// then.
		t1.start();

		content = findViewById(R.id.gridView);
		lv = findViewById(R.id.list);



		gridKontejner = findViewById(R.id.GridKontejner);
		// Opens in grid mode: list, letter heading and back button are hidden, and the button back
		// to the languages is shown.
		lv.setVisibility(View.GONE);

		dugmeZaBack = findViewById(R.id.dugme_za_back);
		dugmeZaBack.setVisibility(View.GONE);
		
		nazadnajezikeBtn = findViewById(R.id.nazadnajezikebtn);
		nazadnajezikeBtn.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onResume() {
        if (adView != null) {
            adView.resume();
        }
		write("0", "trenutni");
		super.onResume();
		
		// After a letter has been viewed, reloads that letter's names so favorites added or
		// removed elsewhere show up. The adapter reads the niz field directly, so replacing niz
		// and notifying it is enough.
		if (!prviProlaz) {
			String jezik = skracenica;

			if (jezik.equals("en")) {

				myDbHelperEN2 = new DataBaseHelperEN(getApplicationContext());
				myDbHelperEN2.openDataBase();

				niz = myDbHelperEN2.returnByFirstChar(TrenutnoSlovo);
				myDbHelperEN2.close();
			}

			if (jezik.equals("de")) {

				myDbHelperDE2 = new DataBaseHelperDE(getApplicationContext());
				myDbHelperDE2.openDataBase();

				niz = myDbHelperDE2.returnByFirstChar(TrenutnoSlovo);
				myDbHelperDE2.close();
			}

			if (jezik.equals("it")) {

				myDbHelperIT2 = new DataBaseHelperIT(getApplicationContext());
				myDbHelperIT2.openDataBase();

				niz = myDbHelperIT2.returnByFirstChar(TrenutnoSlovo);
				myDbHelperIT2.close();
			}

			if (jezik.equals("fr")) {

				myDbHelperFR2 = new DataBaseHelperFR(getApplicationContext());
				myDbHelperFR2.openDataBase();

				niz = myDbHelperFR2.returnByFirstChar(TrenutnoSlovo);
				myDbHelperFR2.close();
			}

			if (jezik.equals("pl")) {

				myDbHelperPL2 = new DataBaseHelperPL(getApplicationContext());
				myDbHelperPL2.openDataBase();

				niz = myDbHelperPL2.returnByFirstChar(TrenutnoSlovo);
				myDbHelperPL2.close();
			}

			if (jezik.equals("sv")) {
				myDbHelperSV2 = new DataBaseHelperSV(getApplicationContext());
				myDbHelperSV2.openDataBase();

				niz = myDbHelperSV2.returnByFirstChar(TrenutnoSlovo);
				myDbHelperSV2.close();
			}

			if (jezik.equals("nl")) {
				myDbHelperNL2 = new DataBaseHelperNL(getApplicationContext());
				myDbHelperNL2.openDataBase();

				niz = myDbHelperNL2.returnByFirstChar(TrenutnoSlovo);
				myDbHelperNL2.close();
			}

			if (jezik.equals("ru")) {

				myDbHelperRU2 = new DataBaseHelperRU(getApplicationContext());
				myDbHelperRU2.openDataBase();

				niz = myDbHelperRU2.returnByFirstChar(TrenutnoSlovo);
				myDbHelperRU2.close();
			}
			if (jezik.equals("pt")) {
				myDbHelperPT2 = new DataBaseHelperPT(getApplicationContext());
				myDbHelperPT2.openDataBase();

				niz = myDbHelperPT2.returnByFirstChar(TrenutnoSlovo);
				myDbHelperPT2.close();
			}
			
			if (jezik.equals("es")) {
				myDbHelperES2 = new DataBaseHelperES(getApplicationContext());
				myDbHelperES2.openDataBase();

				niz = myDbHelperES2.returnByFirstChar(TrenutnoSlovo);
				myDbHelperES2.close();
			}

			
			int i,
			brojac;

			

			DatabaseFavorites db = new DatabaseFavorites(



					getApplicationContext());
			nizFavorita = db.returnFavorites();
			db.close();



			// Marks a name as a favorite when a favorites row has the same name and the current
			// language. With names Max and Mia and favorites (Max, en) and (Max, de), only Max is
			// marked when the language is en.
			for (i = 0; i < niz.size(); i++) {

				for (brojac = 0; brojac < nizFavorita.size(); brojac++) {



					if (nizFavorita.get(brojac)._name
							.equals(niz.get(i)._name)
							&& nizFavorita.get(brojac)._language
									.equals(skracenica)) {
						niz.get(i).favorit = true;

					}

				}

			}
			// adapter was set by the letter click that cleared prviProlaz, so it exists here.
			adapter.notifyDataSetChanged();
		}
		
		

		
		

	}

	

	/**
	 * Writes content to a private app file, replacing what it held before. Errors are only
	 * printed.
	 */
	public void write(String content, String fileName) {

		try {
			FileOutputStream fos = openFileOutput(fileName, MODE_PRIVATE);
			fos.write(content.getBytes());
			fos.close();

		} catch (FileNotFoundException e) {

			e.printStackTrace();
		} catch (IOException e) {

			e.printStackTrace();
		}
	}

	/**
	 * Returns the whole file as a string, or "" when it is missing or unreadable. The buffer is
	 * sized from available() before reading.
	 */
	public String read(String fileName) {

		String content = "";

		try {
			FileInputStream fis = openFileInput(fileName);

			byte[] input = new byte[fis.available()];
			// Reads into the same buffer until the end of the stream is reached.
			while (fis.read(input) != -1) {
			}
			fis.close();
			content += new String(input);
		} catch (FileNotFoundException e) {

			e.printStackTrace();
		} catch (IOException e) {

			e.printStackTrace();
		}
		return content;
	}

	/**
	 * Back button of the list view: shows the letter grid again and restores the button back to
	 * the languages.
	 */
	public void vratise(View v) {

		lv.setVisibility(View.GONE);
		gridKontejner.setVisibility(View.VISIBLE);
		dugmeZaBack.setVisibility(View.GONE);
		naslov.setVisibility(View.GONE);
		nazadnajezikeBtn.setVisibility(View.VISIBLE);
		
	}
	
	/**
	 * Closes only this activity, unlike onBackPressed, which closes the parent.
	 */
	public void nazadnajezike(View v) {

		this.finish();
		
	}

	/**
	 * True when a network whose type name is WIFI or MOBILE is both connected and available,
	 * otherwise false, including when there is no connectivity service.
	 */
	public boolean isOnline() {
		boolean connected = false;
		ConnectivityManager cm = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			final NetworkInfo[] netInfo = cm.getAllNetworkInfo();
			for (NetworkInfo ni : netInfo) {
				if (ni.getTypeName().equalsIgnoreCase("WIFI"))
					if (ni.isConnected() && ni.isAvailable())
						connected = true;
				if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
					if (ni.isConnected() && ni.isAvailable())
						connected = true;
			}
			return connected;
		}
		return connected;
	}



	@Override
	protected void onStop() {
		super.onStop();
	}
	
	
	 /**
	  * Returns true at the first network in the CONNECTED state and logs each index it checks.
	  * Returns false if no service, no network list or no connected network is found. Only this
	  * check decides whether the ad is shown.
	  */
	 private boolean isNetworkAvailable() {
		    ConnectivityManager connectivity = (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);
		    if (connectivity != null) {
		      NetworkInfo[] info = connectivity.getAllNetworkInfo();
		      if (info != null) {
		        for (int i = 0; i < info.length; i++) {
		          Log.w("INTERNET:", String.valueOf(i));
		          if (info[i].getState() == NetworkInfo.State.CONNECTED) {
		            Log.w("INTERNET:", "connected!");
		            return true;
		          }
		        }
		      }
		    }
		    
		    return false;
		  }

	/**
	 * Click handler of one letter button. It loads that letter's names, marks the favorites, and
	 * switches the screen from grid to list.
	 */
	public class MyOnClickListener implements View.OnClickListener {

		private final int position;

		public MyOnClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			
			naslov.setText(slova[position]);
			naslov.setVisibility(View.VISIBLE);
			lv.setVisibility(View.VISIBLE);
			// Kept so onResume can query the same letter again.
			TrenutnoSlovo = slova[position];

			String jezik = skracenica;

			
			if (jezik.equals("en")) {

				myDbHelperEN2 = new DataBaseHelperEN(getApplicationContext());
				myDbHelperEN2.openDataBase();

				niz = myDbHelperEN2.returnByFirstChar(TrenutnoSlovo);
				myDbHelperEN2.close();
			}

			if (jezik.equals("de")) {

				myDbHelperDE2 = new DataBaseHelperDE(getApplicationContext());
				myDbHelperDE2.openDataBase();

				niz = myDbHelperDE2.returnByFirstChar(TrenutnoSlovo);
				myDbHelperDE2.close();
			}

			if (jezik.equals("it")) {

				myDbHelperIT2 = new DataBaseHelperIT(getApplicationContext());
				myDbHelperIT2.openDataBase();

				niz = myDbHelperIT2.returnByFirstChar(TrenutnoSlovo);
				myDbHelperIT2.close();
			}

			if (jezik.equals("fr")) {

				myDbHelperFR2 = new DataBaseHelperFR(getApplicationContext());
				myDbHelperFR2.openDataBase();

				niz = myDbHelperFR2.returnByFirstChar(TrenutnoSlovo);
				myDbHelperFR2.close();
			}

			if (jezik.equals("pl")) {

				myDbHelperPL2 = new DataBaseHelperPL(getApplicationContext());
				myDbHelperPL2.openDataBase();

				niz = myDbHelperPL2.returnByFirstChar(TrenutnoSlovo);
				myDbHelperPL2.close();
			}

			if (jezik.equals("sv")) {
				myDbHelperSV2 = new DataBaseHelperSV(getApplicationContext());
				myDbHelperSV2.openDataBase();

				niz = myDbHelperSV2.returnByFirstChar(TrenutnoSlovo);
				myDbHelperSV2.close();
			}

			if (jezik.equals("nl")) {
				myDbHelperNL2 = new DataBaseHelperNL(getApplicationContext());
				myDbHelperNL2.openDataBase();

				niz = myDbHelperNL2.returnByFirstChar(TrenutnoSlovo);
				myDbHelperNL2.close();
			}

			if (jezik.equals("ru")) {

				myDbHelperRU2 = new DataBaseHelperRU(getApplicationContext());
				myDbHelperRU2.openDataBase();

				niz = myDbHelperRU2.returnByFirstChar(TrenutnoSlovo);
				myDbHelperRU2.close();
			}
			if (jezik.equals("pt")) {
				myDbHelperPT2 = new DataBaseHelperPT(getApplicationContext());
				myDbHelperPT2.openDataBase();

				niz = myDbHelperPT2.returnByFirstChar(TrenutnoSlovo);
				myDbHelperPT2.close();
			}

			if (jezik.equals("es")) {
				myDbHelperES2 = new DataBaseHelperES(getApplicationContext());
				myDbHelperES2.openDataBase();

				niz = myDbHelperES2.returnByFirstChar(TrenutnoSlovo);
				myDbHelperES2.close();
			}
			
			
			int i,
			brojac;

			DatabaseFavorites db = new DatabaseFavorites(
					getApplicationContext());
			nizFavorita = db.returnFavorites();
			db.close();
			

			// Same matching as in onResume: a name counts as a favorite only if its row is for
			// this language.
			for (i = 0; i < niz.size(); i++) {

				for (brojac = 0; brojac < nizFavorita.size(); brojac++) {

					

					if (nizFavorita.get(brojac)._name
							.equals(niz.get(i)._name)
							&& nizFavorita.get(brojac)._language
									.equals(skracenica)) {
						niz.get(i).favorit = true;

					}

				}

			}

			// A new adapter is made on each click, and the grid is hidden while the list is shown.
			gridKontejner.setVisibility(View.GONE);

			adapter = new DogNamesListadapter(getApplicationContext());
			lv.setAdapter(adapter);
			Log.i("postavljanje", "postavlja adapter");
			lv.setVisibility(View.VISIBLE);
			dugmeZaBack.setVisibility(View.VISIBLE);
			nazadnajezikeBtn.setVisibility(View.GONE);

			// From now on onResume reloads this letter.
			prviProlaz = false;

		}
	}

	/**
	 * Click handler for the remove icon of a favorite row. It deletes the name and language from
	 * the favorites table and clears the flag, so the row switches back to the add icon.
	 */
	public class MyOnClickListener2 implements View.OnClickListener {

		private final int position;

		public MyOnClickListener2(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {

			DatabaseFavorites db = new DatabaseFavorites(
					getApplicationContext());
			// Deletes by name and the current language, so the same name kept as a favorite in
			// another language stays.
			db.removeFavorites(niz.get(position).getName(), skracenica);

			niz.get(position).favorit = false;

			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Click handler for the add icon of a row. It inserts the name with the current language into
	 * the favorites table and sets the flag, so the row shows the remove icon.
	 */
	public class MyOnClickListener3 implements View.OnClickListener {

		private final int position;

		public MyOnClickListener3(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			
			DatabaseFavorites db = new DatabaseFavorites(
					getApplicationContext());
			nizFavorita = db.returnFavorites();

			// The insert is wrapped in a transaction on the helper's database. Without
			// setTransactionSuccessful, endTransaction would roll the insert back.
			db.vratiPokazivacNaBazu().beginTransaction();
			ContentValues values = new ContentValues();

			// attaching values using column name and values
			values.put(NAME_ID, niz.get(position)._name);
			values.put(LANGUAGE_ID, skracenica);

			// inserting into the database
			db.vratiPokazivacNaBazu().insert(TABLE_FAVORITES, null, values);
			db.vratiPokazivacNaBazu().setTransactionSuccessful();
			db.vratiPokazivacNaBazu().endTransaction();
			db.close();

			niz.get(position).favorit = true;
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Supplies one button per letter in slova to the grid. The handler sets it only after the
	 * database is ready.
	 */
	public class GridAdapter extends BaseAdapter {
		private Context mContext;

		public GridAdapter(Context c) {
			mContext = c;
		}

		@Override
		public int getCount() {
			return slova.length;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		// create a new letter button for each item referenced by the Adapter
		public View getView(int position, View convertView, ViewGroup parent) {

			// Inflates a new view for every position, and the click listener gets the position as
			// the letter index.
			View view = getLayoutInflater().inflate(R.layout.grid_view_item,
					parent, false);

			Button slovo = view.findViewById(R.id.slovo);
			slovo.setText(slova[position]);

			slovo.setOnClickListener(new MyOnClickListener(position));

			return view;
		}

	}

	/**
	 * Supplies the rows of the name list from the niz field, so the row count follows whatever
	 * list niz holds when the view is refreshed.
	 */
	public class DogNamesListadapter extends BaseAdapter {
		Context con;

		public DogNamesListadapter(Context c) {
			con = c;
		}

		@Override
		public int getCount() {
			return niz.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View vi = convertView;

			// Rows are recycled, so the icon and its listener are set again on every bind to match
			// the row's current position.
			if (convertView == null) {
				vi = getLayoutInflater().inflate(R.layout.list_view_item_az,
						parent, false);
			}

			TextView name = vi.findViewById(R.id.dog_name);
			ImageView favorite = vi
					.findViewById(R.id.favorite_image);

			name.setText(niz.get(position)._name);

			// A favorite row shows the x_button icon, which removes it. Any other row shows the
			// favorite icon, which adds it.
			if (niz.get(position).favorit) {
				favorite.setImageResource(R.drawable.x_button);
				favorite.setOnClickListener(new MyOnClickListener2(position));
			} else {
				favorite.setImageResource(R.drawable.favorite);
				favorite.setOnClickListener(new MyOnClickListener3(position));
			}
			return vi;

		}

	
	
	}

}
