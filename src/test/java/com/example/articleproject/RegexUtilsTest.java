/*
 * Checks that matchShareUrl takes the first http or https address and stops at whitespace or at
 * any character outside the URL set. It must give null for null input, for text with no accepted
 * scheme, and for a bare scheme with nothing after it.
 */
package com.example.articleproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.example.articleproject.utils.RegexUtils;

import org.junit.Test;

/** The URL that a shared text or a typed address gives. */
public class RegexUtilsTest {
    @Test
    public void findsTheFirstUrlUpToWhiteSpaceOrAChineseCharacter() {
        assertEquals("https://a.com/p?id=1&b=2#top", RegexUtils.matchShareUrl("看 https://a.com/p?id=1&b=2#top 好"));
        assertEquals("http://a.com/x_(1)", RegexUtils.matchShareUrl("http://a.com/x_(1)来自分享"));
        assertEquals("https://a.com/1", RegexUtils.matchShareUrl("https://a.com/1\nhttps://b.com/2"));
    }

    @Test
    public void givesNullForNoTextOrNoUrl() {
        assertNull(RegexUtils.matchShareUrl(null));
        assertNull(RegexUtils.matchShareUrl("没有地址 a.com ftp://a.com"));
        assertNull(RegexUtils.matchShareUrl("https://"));
    }
}
