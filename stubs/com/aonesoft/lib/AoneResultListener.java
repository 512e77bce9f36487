// Stand-in for the Aone SDK's result callback.
package com.aonesoft.lib;

import java.util.Hashtable;

public interface AoneResultListener {
	void onResult(int code, Hashtable<String, String> info);
}
