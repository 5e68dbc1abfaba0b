// Stand-in for Umeng share's SnsPlatform: a board entry, with the word it shows.
package com.umeng.socialize.shareboard;

public class SnsPlatform {
    public String mShowWord;
}
