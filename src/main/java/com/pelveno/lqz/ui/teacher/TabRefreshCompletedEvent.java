/*
 * An empty marker class: it has no fields and only a no-argument constructor, so its type alone
 * carries meaning.
 */
package com.pelveno.lqz.ui.teacher;

public class TabRefreshCompletedEvent {

    public TabRefreshCompletedEvent() {

    }

}
