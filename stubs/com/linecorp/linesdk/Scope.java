// Stand-in for the LINE SDK's sign-in scope. Its toString is the scope's code.
package com.linecorp.linesdk;

public class Scope
{
	private final String code;

	private Scope(String inCode)
	{
		code = inCode;
	}

	public static Scope findScope(String code)
	{
		// Any code gives a scope here, while the LINE SDK gives null for a code it does not know.
		return new Scope(code);
	}

	@Override
	public String toString()
	{
		return code;
	}
}
