// Stand-in for the LINE SDK's sign-in scope. Its toString is the scope's code.
package com.linecorp.linesdk;

public class j
{
	private final String code;

	private j(String inCode)
	{
		code = inCode;
	}

	public static j c(String code)
	{
		return new j(code);
	}

	@Override
	public String toString()
	{
		return code;
	}
}
