// Stand-in for the app's local "channelmanager" module (com.example.channelmanager, not served by
// any registry): a study channel as read from JSON, with its tab type.
package com.example.channelmanager;

public class Channel {
    private int type;

    public void setType(int type) {
        this.type = type;
    }
}
