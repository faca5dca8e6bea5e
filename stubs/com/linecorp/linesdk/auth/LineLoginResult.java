// Stand-in for the LINE SDK's sign-in result: its code, the credential on success, the error else.
package com.linecorp.linesdk.auth;

import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineCredential;
import com.linecorp.linesdk.d_2;

public class LineLoginResult
{
	private final d_2 code;
	private final LineCredential credential;
	private final LineApiError error;

	LineLoginResult(d_2 inCode, LineCredential inCredential, LineApiError inError)
	{
		code = inCode;
		credential = inCredential;
		error = inError;
	}

	public LineApiError a()
	{
		return error;
	}

	public LineCredential b()
	{
		return credential;
	}

	public d_2 c()
	{
		return code;
	}
}
