/*
 * Shows one language's dog names as a list sectioned by first letter, with a flag image, an ad
 * banner and a per-row favorite toggle. onCreate reads the language code from the intent, sets up
 * the ad, flag and header letters, then starts t1. t1 loads every name for that language into niz
 * and marks the ones stored as favorites for that language. It then waits a second and posts to
 * handler, which starts t2. t2 builds the adapter off the main thread and posts to hln, which
 * attaches the adapter to the list and hides the loader. Section boundaries come from Data, while
 * row text and favorite icons come from niz by flat position, so both must follow the same name
 * order.
 */
package com.telveria.bestdognames;

import android.app.Activity;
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
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.foound.widget.AmazingAdapter;
import com.foound.widget.AmazingListView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs as a child of a TabSample activity: onBackPressed casts getParent() to that type.
 */
public class AllNamesActivity extends Activity {
	private static final String TABLE_FAVORITES = "favorites_table";
	private static final String NAME_ID = "name";
	private static final String LANGUAGE_ID = "language";
	/**
	 * Looked up only in hln, once the adapter exists, so it stays null until the list is ready.
	 */
	AmazingListView lsComposer; // AmazingListView
	ListView lv;
	TimerTask mTimerTask;
	/**
	 * Stays true until hln attaches the adapter; while it is true, onResume skips its reload
	 * because t1 is still loading and adaptersc is not built yet.
	 */
	private boolean prviProlaz = true;
	DataBaseHelperEN DBdogNamesEN;
	DataBaseHelperDE DBdogNamesDE;
	DataBaseHelperIT DBdogNamesIT;
	DataBaseHelperFR DBdogNamesFR;
	DataBaseHelperPL DBdogNamesPL;
	DataBaseHelperSV DBdogNamesSV;
	DataBaseHelperNL DBdogNamesNL;
	DataBaseHelperRU DBdogNamesRU;
	DataBaseHelperPT DBdogNamesPT;
	DataBaseHelperES DBdogNamesES;
	DatabaseFavorites DBfavorites;
	/**
	 * niz holds the rows shown by getAmazingView, in display order, with favorit flags set on
	 * them; nizFavorita holds favorite rows from every language, and only those whose language
	 * equals skracenica are matched.
	 */
	ArrayList<DogName> niz, nizFavorita;
	SectionComposerAdapter adaptersc;
	ArrayList<String> pomN;
	/**
	 * Header letters; Data pairs name groups with these by position, so their order must follow
	 * the first letters in the name data.
	 */
	String[] slova;
	public Data dat;
	Timer t = null;
	int nCounter = 0;
	/**
	 * Set in onDestroy; both handlers check it, so a thread that finishes late neither starts t2
	 * nor touches views.
	 */
	boolean unistena = false;
	/**
	 * Message codes: handler reacts only to NITT1ZAVRSENA and hln only to NITT2ZAVRSENA.
	 */
	public static final int NITT1ZAVRSENA = 1;
	public static final int NITT2ZAVRSENA = 2;
	/**
	 * Language code from the intent extra; it picks the name database, the flag drawables, the
	 * letter array and the language key for favorites.
	 */
	String skracenica;

	final Handler handler2 = new Handler();
	boolean istekloVremeTimer = false;

	@Override
	public void onBackPressed() {
		TabSample ParentActivity = (TabSample) getParent();
		ParentActivity.finish();
	}

	protected AdView adView;

	public void onPause() {
		if (adView != null) {
			adView.pause();
		}

		super.onPause();
	}

	/**
	 * Like onCreate, writes "1" to the private file trenutni on every resume, then reloads names
	 * and favorites so changes made while away are reflected.
	 */
	protected void onResume() {

		if (adView != null) {
			adView.resume();
		}
		write("1", "trenutni");
		// On the first pass t1 does the loading and adaptersc is still null, so the reload runs
		// only after hln has finished.
		if (!prviProlaz) {
			String jezik = skracenica;
			// Each block compares against one code; if none matches, niz keeps the list it already
			// held.
			if (jezik.equals("en")) {
				DBdogNamesEN = new DataBaseHelperEN(getApplicationContext());
				DBdogNamesEN.openDataBase();
				niz = DBdogNamesEN.getAllDogs();
				DBdogNamesEN.close();
			}

			if (jezik.equals("de")) {
				DBdogNamesDE = new DataBaseHelperDE(getApplicationContext());
				DBdogNamesDE.openDataBase();
				niz = DBdogNamesDE.getAllDogs();
				DBdogNamesDE.close();
			}

			if (jezik.equals("it")) {
				DBdogNamesIT = new DataBaseHelperIT(getApplicationContext());
				DBdogNamesIT.openDataBase();
				niz = DBdogNamesIT.getAllDogs();
				DBdogNamesIT.close();
			}

			if (jezik.equals("fr")) {
				DBdogNamesFR = new DataBaseHelperFR(getApplicationContext());
				DBdogNamesFR.openDataBase();
				niz = DBdogNamesFR.getAllDogs();
				DBdogNamesFR.close();
			}

			if (jezik.equals("pl")) {
				DBdogNamesPL = new DataBaseHelperPL(getApplicationContext());
				DBdogNamesPL.openDataBase();
				niz = DBdogNamesPL.getAllDogs();
				DBdogNamesPL.close();
			}

			if (jezik.equals("sv")) {
				DBdogNamesSV = new DataBaseHelperSV(getApplicationContext());
				DBdogNamesSV.openDataBase();
				niz = DBdogNamesSV.getAllDogs();
				DBdogNamesSV.close();
			}

			if (jezik.equals("nl")) {
				DBdogNamesNL = new DataBaseHelperNL(getApplicationContext());
				DBdogNamesNL.openDataBase();
				niz = DBdogNamesNL.getAllDogs();
				DBdogNamesNL.close();
			}

			if (jezik.equals("ru")) {
				DBdogNamesRU = new DataBaseHelperRU(getApplicationContext());
				DBdogNamesRU.openDataBase();
				niz = DBdogNamesRU.getAllDogs();
				DBdogNamesRU.close();
			}

			if (jezik.equals("pt")) {
				DBdogNamesPT = new DataBaseHelperPT(getApplicationContext());
				DBdogNamesPT.openDataBase();
				niz = DBdogNamesPT.getAllDogs();
				DBdogNamesPT.close();
			}

			if (jezik.equals("es")) {
				DBdogNamesES = new DataBaseHelperES(getApplicationContext());
				DBdogNamesES.openDataBase();
				niz = DBdogNamesES.getAllDogs();
				DBdogNamesES.close();
			}

			DBfavorites = new DatabaseFavorites(getApplicationContext());
			nizFavorita = DBfavorites.returnFavorites();
			DBfavorites.close();

			// Only ever sets flags to true; a row counts as a favorite when both the name and the
			// language match. Example: favorites ("Max","en") and ("Max","de") with skracenica
			// "de" mark Max through the second entry only.
			for (int i = 0; i < niz.size(); i++) {
				for (int j = 0; j < nizFavorita.size(); j++) {
					if (nizFavorita.get(j)._name.equals(niz.get(i)._name)
							&& nizFavorita.get(j)._language.equals(skracenica)) {
						niz.get(i).favorit = true; // vec je uz oznaceno poljeUABazi
					}
				}
			}
			// Redraws the rows from niz; the adapter's section list was computed once and is not
			// rebuilt here.
			adaptersc.notifyDataSetChanged();
		}
		super.onResume();
	}

	/**
	 * Created on the main thread when the activity is constructed, so handleMessage runs on the UI
	 * thread.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case (NITT1ZAVRSENA): // prva nit je zavrsila, pokreni drugu
				if (!unistena) {
					t2.start();
				}
				break;
			}
		}
	};

	/**
	 * A field Thread can be started only once, so this load runs once per activity instance; it
	 * repeats the onResume load on a background thread.
	 */
	private Thread t1 = new Thread() {
		public void run() {
			String jezik = skracenica;
			if (jezik.equals("en")) {
				DBdogNamesEN = new DataBaseHelperEN(getApplicationContext());
				DBdogNamesEN.openDataBase();
				niz = DBdogNamesEN.getAllDogs();
				DBdogNamesEN.close();
			}

			if (jezik.equals("de")) {
				DBdogNamesDE = new DataBaseHelperDE(getApplicationContext());
				DBdogNamesDE.openDataBase();
				niz = DBdogNamesDE.getAllDogs();
				DBdogNamesDE.close();
			}

			if (jezik.equals("it")) {
				DBdogNamesIT = new DataBaseHelperIT(getApplicationContext());
				DBdogNamesIT.openDataBase();
				niz = DBdogNamesIT.getAllDogs();
				DBdogNamesIT.close();
			}

			if (jezik.equals("fr")) {
				DBdogNamesFR = new DataBaseHelperFR(getApplicationContext());
				DBdogNamesFR.openDataBase();
				niz = DBdogNamesFR.getAllDogs();
				DBdogNamesFR.close();
			}

			if (jezik.equals("pl")) {
				DBdogNamesPL = new DataBaseHelperPL(getApplicationContext());
				DBdogNamesPL.openDataBase();
				niz = DBdogNamesPL.getAllDogs();
				DBdogNamesPL.close();
			}

			if (jezik.equals("sv")) {
				DBdogNamesSV = new DataBaseHelperSV(getApplicationContext());
				DBdogNamesSV.openDataBase();
				niz = DBdogNamesSV.getAllDogs();
				DBdogNamesSV.close();
			}

			if (jezik.equals("nl")) {
				DBdogNamesNL = new DataBaseHelperNL(getApplicationContext());
				DBdogNamesNL.openDataBase();
				niz = DBdogNamesNL.getAllDogs();
				DBdogNamesNL.close();
			}

			if (jezik.equals("ru")) {
				DBdogNamesRU = new DataBaseHelperRU(getApplicationContext());
				DBdogNamesRU.openDataBase();
				niz = DBdogNamesRU.getAllDogs();
				DBdogNamesRU.close();
			}

			if (jezik.equals("pt")) {
				DBdogNamesPT = new DataBaseHelperPT(getApplicationContext());
				DBdogNamesPT.openDataBase();
				niz = DBdogNamesPT.getAllDogs();
				DBdogNamesPT.close();
			}

			if (jezik.equals("es")) {
				DBdogNamesES = new DataBaseHelperES(getApplicationContext());
				DBdogNamesES.openDataBase();
				niz = DBdogNamesES.getAllDogs();
				DBdogNamesES.close();
			}

			DBfavorites = new DatabaseFavorites(getApplicationContext());

			nizFavorita = DBfavorites.returnFavorites();
			DBfavorites.close();

			for (int i = 0; i < niz.size(); i++) {
				for (int j = 0; j < nizFavorita.size(); j++) {
					if (nizFavorita.get(j)._name.equals(niz.get(i)._name)
							&& nizFavorita.get(j)._language.equals(skracenica)) {
						niz.get(i).favorit = true; // vec je uz oznaceno poljeUABazi
					}
				}
			}

			// Delays the hand-off by one second; an interruption is ignored and the message is
			// still sent.
			try {
				sleep(1000);
			} catch (Exception ie) {
			}
			// Passes control to the main thread, which then starts t2.
			handler.sendEmptyMessage(NITT1ZAVRSENA);
		}
	};

	/**
	 * Only raises the flag; running threads are not stopped, but the handlers ignore their
	 * results.
	 */
	protected void onDestroy() {
		super.onDestroy();
		unistena = true;
	}

	/**
	 * Runs on the main thread, so the list and loader views are changed here rather than in t2.
	 */
	private Handler hln = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case (NITT2ZAVRSENA): // druga nit je zavrsila, podesi listu
				if (!unistena) {
					lsComposer = findViewById(R.id.lsComposer);
					// The header is inflated against lsComposer for its layout params but not
					// attached (false); the list itself places it as the pinned header.
					lsComposer.setPinnedHeaderView(LayoutInflater.from(
							AllNamesActivity.this).inflate(
							R.layout.item_composer_header, lsComposer, false));
					lsComposer.setAdapter(adaptersc);
					loader.setVisibility(View.GONE);

					// From here on, onResume reloads the data.
					prviProlaz = false;
				}
				break;

			default:
				break;
			}
		}
	};

	/**
	 * Building the adapter runs dat.getAllData in its field initializer, which reads the name
	 * database once per section, so it is done off the UI thread.
	 */
	private Thread t2 = new Thread() {
		public void run() {
			adaptersc = new SectionComposerAdapter();

			// nit za podesavanje liste
			hln.sendEmptyMessage(NITT2ZAVRSENA);

		}
	};

	View loader;

	/**
	 * Order matters: skracenica must be set before the resource lookups and before t1 starts, and
	 * dat must exist before t2 builds the adapter.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.category_view);

		adView = this.findViewById(R.id.adView);

		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		// The ad is still requested; the view is only hidden when no network reports CONNECTED.
		if (!isNetworkAvailable())
			adView.setVisibility(View.GONE);

		write("1", "trenutni");

		skracenica = getIntent().getStringExtra("JEZIK_SKRACENICA");

		// getIdentifier returns 0 when no drawable matches the code; this plain flag is replaced
		// below by the rotated bitmap.
		int resID = getResources().getIdentifier(skracenica, "drawable",
				getPackageName());

		final ImageView zastavica = findViewById(R.id.language_flag);
		zastavica.setImageResource(resID);

		// Decodes the "<code>_normal" drawable and rotates it 30 degrees; createBitmap with
		// filtering enlarges the bounds to fit the turned rectangle.
		final int resID_rotate = getResources().getIdentifier(
				skracenica + "_normal", "drawable", getPackageName());
		Bitmap flagRotation = BitmapFactory.decodeResource(getResources(),
				resID_rotate);

		Matrix matrix = new Matrix();
		matrix.postRotate(30);


		Bitmap rotatedBitmap = Bitmap.createBitmap(flagRotation, 0, 0,
				flagRotation.getWidth(), flagRotation.getHeight(), matrix, true);

		zastavica.setImageBitmap(rotatedBitmap);

		Typeface font = Typeface.createFromAsset(getAssets(), "dogs.ttf");

		TextView title1 = findViewById(R.id.title1);
		title1.setTypeface(font);

		// Default letters; only it, fr, sv and ru use their own arrays.
		slova = getResources().getStringArray(R.array.slova);

		if (skracenica.equals("it")) {
			slova = getResources().getStringArray(R.array.slova_italijanski);
		}

		if (skracenica.equals("fr")) {
			slova = getResources().getStringArray(R.array.slova_francuski);
		}

		if (skracenica.equals("sv")) {
			slova = getResources().getStringArray(R.array.slova_svedski);
		}

		if (skracenica.equals("ru")) {
			slova = getResources().getStringArray(R.array.slova_ruski);
		}

		loader = findViewById(R.id.loaderView);

		// Copies the letters into an ArrayList because Data takes that type.
		pomN = new ArrayList<String>();
		for (int i = 0; i < slova.length; i++) {
			pomN.add(slova[i]);
		}

		dat = new Data(pomN);
		t1.start();
	}

	/**
	 * True when any network of type WIFI or MOBILE is both connected and available; other types
	 * are ignored and the loop checks all entries.
	 */
	public boolean isOnline() {
		boolean connected = false;
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			NetworkInfo[] netInfo = cm.getAllNetworkInfo();
			for (NetworkInfo ni : netInfo) {
				if (ni.getTypeName().equalsIgnoreCase("WIFI"))
					if (ni.isConnected() && ni.isAvailable())
						connected = true;
				if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
					if (ni.isConnected() && ni.isAvailable())
						connected = true;
			}
		}
		return connected;

	}

	/**
	 * MODE_PRIVATE without append replaces the file's contents; errors are printed and not
	 * rethrown.
	 */
	public void write(String content, String fileName) {
		FileOutputStream fos;
		try {
			fos = openFileOutput(fileName, Context.MODE_PRIVATE);
			fos.write(content.getBytes());
			fos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sizes the buffer from available() and reads until end of stream; returns "" if the file is
	 * missing or reading fails.
	 */
	public String read(String fileName) {
		String content = "";
		try {
			FileInputStream fis = openFileInput(fileName);
			byte[] input = new byte[fis.available()];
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

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Returns true at the first network whose state is CONNECTED, logging each index checked;
	 * false if the service or list is null.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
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
	 * Builds list sections from the name database and the header letters passed in.
	 */
	public class Data {
		public final String TAG = Data.class.getSimpleName();
		public ArrayList<String> KategorijaSlova = new ArrayList<String>();

		public Data(ArrayList<String> d) {
			KategorijaSlova = d;
		}

		/**
		 * One pair per letter, each from its own getOneSection call, so k letters mean k full
		 * reads of the language's names.
		 */
		public List<Pair<String, List<Composer>>> getAllData() {
			List<Pair<String, List<Composer>>> res = new ArrayList<Pair<String, List<Composer>>>();
			for (int i = 0; i < KategorijaSlova.size(); i++) {
				res.add(getOneSection(i));
			}
			return res;
		}

		/**
		 * Concatenates every section's rows in section order.
		 */
		public List<Composer> getFlattenedData() {
			List<Composer> res = new ArrayList<Composer>();
			for (int i = 0; i < KategorijaSlova.size(); i++) {
				res.addAll(getOneSection(i).second);
			}
			return res;
		}

		/**
		 * Pages of five rows; the Boolean says whether more pages follow. Example with 12 rows:
		 * page 2 gives rows 5 to 9 and true since 10 < 12; page 3 gives rows 10 and 11 and false
		 * since 15 >= 12.
		 */
		public Pair<Boolean, List<Composer>> getRows(int page) {
			final int rowsPerRequest = 5;
			List<Composer> flattenedData = getFlattenedData();
			Pair<Boolean, List<Composer>> pair;
			if (page == 1) {
				// first time
				pair = new Pair<Boolean, List<Composer>>(true,
						flattenedData.subList(0, rowsPerRequest));
			} else {
				// simulate a slow network...
				SystemClock.sleep(2000);
				pair = new Pair<Boolean, List<Composer>>(
						!(page * rowsPerRequest >= flattenedData.size()),
						flattenedData.subList(
								(page - 1) * rowsPerRequest,
								Math.min(page * rowsPerRequest,
										flattenedData.size())));
			}
			return pair;
		}

		/**
		 * Reads all names, cuts them into runs of equal first character, and returns the run at
		 * index paired with the letter at index. Runs and letters are matched by position, not
		 * compared, so names must be sorted and there must be a run for every letter up to index.
		 */
		public Pair<String, List<Composer>> getOneSection(int index) {
			List<Composer[]> zni = new ArrayList<Composer[]>(); // glavna lista u
																// liniji nize

			ArrayList<DogName> pomocniNiz = new ArrayList<DogName>();

			String jezik = skracenica;
			if (jezik.equals("en")) {
				DBdogNamesEN = new DataBaseHelperEN(getApplicationContext());
				DBdogNamesEN.openDataBase();
				pomocniNiz = DBdogNamesEN.getAllDogs();
				DBdogNamesEN.close();
			}

			if (jezik.equals("de")) {
				DBdogNamesDE = new DataBaseHelperDE(getApplicationContext());
				DBdogNamesDE.openDataBase();
				pomocniNiz = DBdogNamesDE.getAllDogs();
				DBdogNamesDE.close();
			}

			if (jezik.equals("it")) {
				DBdogNamesIT = new DataBaseHelperIT(getApplicationContext());
				DBdogNamesIT.openDataBase();
				pomocniNiz = DBdogNamesIT.getAllDogs();
				DBdogNamesIT.close();
			}

			if (jezik.equals("fr")) {
				DBdogNamesFR = new DataBaseHelperFR(getApplicationContext());
				DBdogNamesFR.openDataBase();
				pomocniNiz = DBdogNamesFR.getAllDogs();
				DBdogNamesFR.close();
			}

			if (jezik.equals("pl")) {
				DBdogNamesPL = new DataBaseHelperPL(getApplicationContext());
				DBdogNamesPL.openDataBase();
				pomocniNiz = DBdogNamesPL.getAllDogs();
				DBdogNamesPL.close();
			}

			if (jezik.equals("sv")) {
				DBdogNamesSV = new DataBaseHelperSV(getApplicationContext());
				DBdogNamesSV.openDataBase();
				pomocniNiz = DBdogNamesSV.getAllDogs();
				DBdogNamesSV.close();
			}

			if (jezik.equals("nl")) {
				DBdogNamesNL = new DataBaseHelperNL(getApplicationContext());
				DBdogNamesNL.openDataBase();
				pomocniNiz = DBdogNamesNL.getAllDogs();
				DBdogNamesNL.close();
			}

			if (jezik.equals("ru")) {
				DBdogNamesRU = new DataBaseHelperRU(getApplicationContext());
				DBdogNamesRU.openDataBase();
				pomocniNiz = DBdogNamesRU.getAllDogs();
				DBdogNamesRU.close();
			}

			if (jezik.equals("pt")) {
				DBdogNamesPT = new DataBaseHelperPT(getApplicationContext());
				DBdogNamesPT.openDataBase();
				pomocniNiz = DBdogNamesPT.getAllDogs();
				DBdogNamesPT.close();
			}

			if (jezik.equals("es")) {
				DBdogNamesES = new DataBaseHelperES(getApplicationContext());
				DBdogNamesES.openDataBase();
				pomocniNiz = DBdogNamesES.getAllDogs();
				DBdogNamesES.close();
			}

			// Needs at least one name, and every name must be non-empty for substring(0, 1).
			String slovo = pomocniNiz.get(0).getName().substring(0, 1); // prvo
																			// slovo
			int trenutniIndex = 0; // brojac koji predstavlja trenutni indeks u
									// nizu pomocniNiz
			ArrayList<DogName> pomN = new ArrayList<DogName>(); // privremeni niz u
																// kom se cuvaju
																// imena tekuceg
																// slova
			for (int i = 0; i < KategorijaSlova.size(); i++) { // prolazenje kroz
																// sva slova i
																// ubacivanje u
																// niz zni
				pomN = new ArrayList<DogName>(); // postavljanje na prazno!!!!!
				// Collects consecutive names sharing the current first character; the break stops
				// at the end of the list.
				while (slovo.equals(pomocniNiz.get(trenutniIndex).getName()
						.substring(0, 1))) { // true ako se i dalje nalazimo u slovoj
					pomN.add(pomocniNiz.get(trenutniIndex));
					trenutniIndex++;
					if (trenutniIndex == pomocniNiz.size())
						break; // izlazak iz petlje da ne bi doslo do prekoracenja
								// indeksa u nizu
				}
				Log.i("provera", Integer.toString(pomN.size()));
				// The array is added before it is filled; zni holds the same array, so the filled
				// values are what gets returned.
				Composer[] a = new Composer[pomN.size()]; // pomocni niz ciji se
															// sadrzaj salje
															// komponenti
															// odredjenog slova
				zni.add(a); // dodavanje u glavni niz
				for (int j = 0; j < pomN.size(); j++)
					a[j] = new Composer(pomN.get(j).getName()); // konstruisanje
																// objekata
				if (trenutniIndex == pomocniNiz.size()) // zavrsena konstrukcija
					break;

				slovo = pomocniNiz.get(trenutniIndex).getName().substring(0, 1); // postavljanje
																					// novog
																					// slova,
																					// u
																					// suprotnom
																					// greska.
			}

			// Arrays.asList gives a fixed-size list backed by the stored array.
			return new Pair<String, List<Composer>>(KategorijaSlova.get(index),
					Arrays.asList(zni.get(index)));
		}
	}

	/**
	 * all is computed once at construction; notifyDataSetChanged does not recompute it.
	 */
	class SectionComposerAdapter extends AmazingAdapter {
		List<Pair<String, List<Composer>>> all = dat.getAllData();

		@Override
		public int getCount() {
			int res = 0;
			for (int i = 0; i < all.size(); i++) {
				res += all.get(i).second.size();
			}
			return res;
		}

		@Override
		public Composer getItem(int position) {
			int c = 0;
			for (int i = 0; i < all.size(); i++) {
				if (position >= c && position < c + all.get(i).second.size()) {
					return all.get(i).second.get(position - c);
				}
				c += all.get(i).second.size();
			}
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		protected void onNextPageRequested(int page) {
		}

		@Override
		protected void bindSectionHeader(View view, int position,
				boolean displaySectionHeader) {
			if (displaySectionHeader) {
				view.findViewById(R.id.header).setVisibility(View.VISIBLE);
				TextView lSectionTitle = view
						.findViewById(R.id.header);
				lSectionTitle.setText(getSections()[getSectionForPosition(position)]);
			} else {
				view.findViewById(R.id.header).setVisibility(View.GONE);
			}
		}

		@Override
		public View getAmazingView(int position, View convertView,
				ViewGroup parent) {
			View res = convertView;
			if (res == null)
				res = getLayoutInflater()
						.inflate(R.layout.item_composer, null);

			TextView Name = res.findViewById(R.id.lName);
			ImageView favorite = res
					.findViewById(R.id.favorite_image);

			Name.setText(niz.get(position)._name);

			if (niz.get(position).favorit == true) {
				favorite.setImageResource(R.drawable.x_button);
				favorite.setOnClickListener(new MyOnClickListener2(position));
			} else {
				favorite.setImageResource(R.drawable.favorite);
				favorite.setOnClickListener(new MyOnClickListener(position));
			}

			return res;
		}

		@Override
		public void configurePinnedHeader(View header, int position, int alpha) {
			TextView lSectionHeader = (TextView) header;
			lSectionHeader
					.setText(getSections()[getSectionForPosition(position)]);
			lSectionHeader.setBackgroundResource(R.drawable.headerbg);

			lSectionHeader.setTextColor(alpha << 24);
		}

		@Override
		public int getPositionForSection(int section) {
			if (section < 0)
				section = 0;
			if (section >= all.size())
				section = all.size() - 1;
			int c = 0;
			for (int i = 0; i < all.size(); i++) {
				if (section == i) {
					return c;
				}
				c += all.get(i).second.size();
			}
			return 0;
		}

		@Override
		public int getSectionForPosition(int position) {
			int c = 0;
			for (int i = 0; i < all.size(); i++) {
				if (position >= c && position < c + all.get(i).second.size()) {
					return i;
				}
				c += all.get(i).second.size();
			}
			return -1;
		}

		@Override
		public String[] getSections() {
			String[] res = new String[all.size()];
			for (int i = 0; i < all.size(); i++) {
				res[i] = all.get(i).first;
			}
			return res;
		}

		/**
		 * Adds the row's name under the current language to the favorites table, then marks the
		 * row.
		 */
		public class MyOnClickListener implements View.OnClickListener {

			private final int position;

			public MyOnClickListener(int position) {
				this.position = position;

			}

			@Override
			public void onClick(View v) {
				// Uses whichever DatabaseFavorites instance was last stored in DBfavorites, from
				// the loads or from MyOnClickListener2.
				DBfavorites.vratiPokazivacNaBazu().beginTransaction();
				ContentValues row = new ContentValues();
				row.put(NAME_ID, niz.get(position)._name);
				row.put(LANGUAGE_ID, skracenica);
				DBfavorites.vratiPokazivacNaBazu().insert(TABLE_FAVORITES, null,
						row);
				// Marking the transaction successful before ending it commits the insert; without
				// it endTransaction rolls it back.
				DBfavorites.vratiPokazivacNaBazu().setTransactionSuccessful();
				DBfavorites.vratiPokazivacNaBazu().endTransaction();
				DBfavorites.close();

				niz.get(position).favorit = true;
				adaptersc.notifyDataSetChanged();

			}

		}

		/**
		 * Removes the row's name for the current language from favorites and clears the flag.
		 */
		public class MyOnClickListener2 implements View.OnClickListener {

			private final int position;

			public MyOnClickListener2(int position) {
				this.position = position;

			}

			@Override
			public void onClick(View v) {
				// The new helper is stored in DBfavorites, so a later add goes through this
				// instance.
				DBfavorites = new DatabaseFavorites(getApplicationContext());
				DBfavorites.removeFavorites(niz.get(position).getName(),
						skracenica);

				niz.get(position).favorit = false;
				adaptersc.notifyDataSetChanged();

			}

		}
	}
}
