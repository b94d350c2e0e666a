package com.velterex.databasescore;

/**
 * These are shared mutable statics, so any change is seen everywhere.
 */
public class SettingNilai {

	public static double Batas1 = 0.1;
	public static double Batas2 = 0.05;
	public static double Bataso = 0.5;
	public static int MaxLevel = 18;
}
