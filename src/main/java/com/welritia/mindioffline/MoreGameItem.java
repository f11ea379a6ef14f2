/*
 * Holds one more-games entry: its image URL, label and title.
 */
package com.welritia.mindioffline;

public final class MoreGameItem {
	public String imageUrl;
	public String label;
	public String title;
}
