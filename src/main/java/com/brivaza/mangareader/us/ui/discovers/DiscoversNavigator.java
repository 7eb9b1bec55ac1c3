/*
 * Declares no methods; DiscoversFragment implements it and passes itself to setNavigator.
 */
package com.brivaza.mangareader.us.ui.discovers;

public interface DiscoversNavigator {

}
