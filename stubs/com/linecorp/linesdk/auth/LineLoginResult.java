// Stand-in for the LINE SDK's sign-in result: its code, the credential on success, the error else.
package com.linecorp.linesdk.auth;

import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineCredential;

public class LineLoginResult
{
	private final LineApiResponseCode code;
	private final LineCredential credential;
	private final LineApiError error;

	LineLoginResult(LineApiResponseCode inCode, LineCredential inCredential, LineApiError inError)
	{
		code = inCode;
		credential = inCredential;
		error = inError;
	}

	public LineApiError getErrorData()
	{
		return error;
	}

	public LineCredential getLineCredential()
	{
		return credential;
	}

	public LineApiResponseCode getResponseCode()
	{
		return code;
	}
}
