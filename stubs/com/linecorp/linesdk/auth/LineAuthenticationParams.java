// Stand-in for the LINE SDK's sign-in parameters: the scopes asked for, and their builder.
package com.linecorp.linesdk.auth;

import com.linecorp.linesdk.Scope;

import java.util.ArrayList;
import java.util.List;

public class LineAuthenticationParams
{
	final List<Scope> scopes;

	private LineAuthenticationParams(List<Scope> inScopes)
	{
		scopes = inScopes;
	}

	public static class Builder
	{
		private List<Scope> scopes = new ArrayList<Scope>();

		public Builder scopes(List<Scope> inScopes)
		{
			scopes = new ArrayList<Scope>(inScopes);
			return this;
		}

		public LineAuthenticationParams build()
		{
			return new LineAuthenticationParams(scopes);
		}
	}
}
