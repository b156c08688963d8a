/*
 * Callback that fills a given SwipeMenu with its items when invoked.
 */
package com.pelveno.lqz.ui.helper;

public interface SwipeMenuCreator {
	
	void create(SwipeMenu menu);

}
