package com.lorvoza.learnenglishtoarabicfree.utilities;

/**
 * One row of the lessons list: the lesson's title, which the list shows.
 */
public class Items {
	private final String title;

	public Items(String title) {
		this.title = title;
	}

	@Override
	public String toString() {
		return title;
	}
}
