// Stand-in for the LINE SDK's sign-in parameters: the scopes asked for, and their builder.
package com.linecorp.linesdk.auth;

import com.linecorp.linesdk.j;

import java.util.ArrayList;
import java.util.List;

public class LineAuthenticationParams
{
	final List<j> scopes;

	private LineAuthenticationParams(List<j> inScopes)
	{
		scopes = inScopes;
	}

	public static class c_2
	{
		private List<j> scopes = new ArrayList<j>();

		public c_2 d(List<j> inScopes)
		{
			scopes = new ArrayList<j>(inScopes);
			return this;
		}

		public LineAuthenticationParams c()
		{
			return new LineAuthenticationParams(scopes);
		}
	}
}
