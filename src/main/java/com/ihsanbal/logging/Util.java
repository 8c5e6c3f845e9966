/*
 * Holds one string test that treats null as empty.
 */
package com.ihsanbal.logging;

class Util {

    static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
