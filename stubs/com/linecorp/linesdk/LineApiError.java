// Stand-in for the LINE SDK's error: its toString is the error text.
package com.linecorp.linesdk;

public class LineApiError
{
	private final String message;

	public LineApiError(String inMessage)
	{
		message = inMessage;
	}

	@Override
	public String toString()
	{
		return message;
	}
}
