/*
 * Wraps one public, mutable name string, assigned by the constructor.
 */
package com.telveria.bestdognames;

public class Composer { 
	public static final String TAG = Composer.class.getSimpleName();
    public  String name;
    
    public Composer(String name)
    {
    	this.name = name;
    }
}
