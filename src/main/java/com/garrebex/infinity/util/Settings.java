/*
 * Static accessors for named values, each forwarding to com.c.a.a.a_2: setters pass a key and a
 * value, and getters pass a key and a fixed second argument such as 150 for the positions or 200
 * for scale. Every method is static synchronized, so all calls share the lock on the Settings
 * class and never overlap.
 */
package com.garrebex.infinity.util;

public class Settings {
	public static synchronized void setPosX(int posX){
		com.c.a.a.a_2.b("posX", posX);
	}
	
	public static synchronized int getPosX(){
		return com.c.a.a.a_2.a("posX", 150);
	}
	
	public static synchronized void setPosY(int posY){
		com.c.a.a.a_2.b("posY", posY);
	}
	
	public static synchronized int getPosY(){
		return com.c.a.a.a_2.a("posY", 150);
	}

	public static synchronized void setScale(int scale){
		com.c.a.a.a_2.b("scale", scale);
	}
	
	public static synchronized int getScale(){
		return com.c.a.a.a_2.a("scale", 200);
	}

	public static synchronized void setBackground(int bg){
		com.c.a.a.a_2.b("bg", bg);
	}
	
	public static synchronized int getBackground(){
		return com.c.a.a.a_2.a("bg", 0);
	}
	
	public static synchronized void setColor(int color){
		com.c.a.a.a_2.b("color", color);
	}
	
	public static synchronized int getColor(){
		return com.c.a.a.a_2.a("color", 0xffffff);
	}
	
	/**
	 * PreviewHelper writes the token after a purchase result or a successful restore, and
	 * consumePurchases reads it back.
	 */
	public static synchronized void setToken(String token){
		com.c.a.a.a_2.b("token", token);
	}

	public static synchronized String getToken(){
		return com.c.a.a.a_2.a("token", "");
	}
	
	public static synchronized void setPrimaryColor(int color){
		com.c.a.a.a_2.b("p_color", color);
	}
	
	public static synchronized int getPrimaryColor(){
		return com.c.a.a.a_2.a("p_color", 0xffffff);
	}
	
	public static synchronized void setForegroundOn(boolean on){
		com.c.a.a.a_2.b("foreground_on", on);
	}
	
	public static synchronized boolean isForegroundOn(){
		return com.c.a.a.a_2.a("foreground_on", false);
	}
}
