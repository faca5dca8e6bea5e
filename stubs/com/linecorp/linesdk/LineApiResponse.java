// Stand-in for the LINE SDK's API response: a result code and, on success, its data.
package com.linecorp.linesdk;

public class LineApiResponse<R>
{
	private final LineApiResponseCode code;
	private final R data;

	public LineApiResponse(LineApiResponseCode inCode, R inData)
	{
		code = inCode;
		data = inData;
	}

	public boolean isSuccess()
	{
		return code == LineApiResponseCode.SUCCESS;
	}

	public LineApiResponseCode getResponseCode()
	{
		return code;
	}

	public R getResponseData()
	{
		return data;
	}
}
