/* Stand-in for the Cocos2d-x engine's bridge into the game's Lua, which runs in the engine: each
 * call is printed and kept in calls, so that a run can read what the game would receive. */
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.List;

public class Cocos2dxLuaJavaBridge {

	/** Each call as { function name, value }. */
	public static final List<String[]> calls = new ArrayList<String[]>();

	public static int callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
		System.out.println(luaFunctionName + "(" + value + ")");
		calls.add(new String[] { luaFunctionName, value });
		return 0;
	}
}
