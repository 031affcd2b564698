// Stand-in for the server's client library: one page of a result, counted from 1.
package io.toro.common.data;

/**
 * A page request: the page number, counted from 1, and the number of rows on a page.
 */
public final class Pageable {

	private final int page;
	private final int size;

	private Pageable(int page, int size) {
		this.page = page;
		this.size = size;
	}

	public static Pageable create(int page, int size) {
		return new Pageable(page, size);
	}

	public int getPage() {
		return page;
	}

	public int getSize() {
		return size;
	}
}
