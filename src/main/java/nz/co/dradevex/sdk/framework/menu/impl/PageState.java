/*
 * Per-load menu state made up of the ordered destination list and a selection back stack. The
 * stack starts holding index 0, so a fresh state reports selection 0.
 */
package nz.co.dradevex.sdk.framework.menu.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import nz.co.dradevex.sdk.framework.menu.model.Destination;

class PageState {

    List<Destination> pages;
    Stack<Integer> backStack;

    public PageState() {
        this.pages = new ArrayList<>();
        backStack = new Stack<>();
        backStack.push(0);
    }
}
