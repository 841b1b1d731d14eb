package com.Ixvonia;

/**
 * The state of a page's view; the pages start in NONE.
 */
enum ViewState {
	NONE
}
