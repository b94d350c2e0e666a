package com.velterex.massdensity;

/**
 * The task number, shown the way Pertanyaan shows its text.
 */
public class Title extends Pertanyaan {
	public Title(String text){
		super(text);
	}
}
