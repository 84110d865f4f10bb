/*
 * Holds one name row, filled by the database helpers through setID and setName; _language and
 * favorit keep their defaults unless some other caller sets them.
 */
package com.telveria.bestdognames;

/**
 * One dog name; favorit marks it as a favorite in the language being shown.
 */
public class DogName {
	public int _id;
	public String _name;
	public String _language;
	public boolean favorit;

	public DogName() {
	}

	public String getName() {
		return _name;
	}

	public void setID(int id) {
		_id = id;
	}

	public void setName(String name) {
		_name = name;
	}

	public void setLanguage(String language) {
		_language = language;
	}
}
