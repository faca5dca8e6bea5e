// Stand-in for the LINE SDK's API response: a result code and, on success, its data.
package com.linecorp.linesdk;

public class c_2<R>
{
	private final d_2 code;
	private final R data;

	public c_2(d_2 inCode, R inData)
	{
		code = inCode;
		data = inData;
	}

	public boolean g()
	{
		return code == d_2.SUCCESS;
	}

	public d_2 d()
	{
		return code;
	}

	public R e()
	{
		return data;
	}
}
