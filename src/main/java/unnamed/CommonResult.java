/*
 * Parses a CRLF-separated reply made of a [common] header, then result=<int>, then time=<long>,
 * and keeps only the integer result. For example, "[common]\r\nresult=2\r\ntime=9" gives result 2.
 */
package unnamed;

import android.text.TextUtils;

public final class CommonResult {

	public int result;

	public CommonResult() {
		result = 0;
	}

	public static CommonResult parse(String str) {
		// Null or empty input returns null, but fewer than three lines returns a result of 0. For
		// example, "[common]\nresult=1" has no CRLF, splits into one token and yields 0.
		if (TextUtils.isEmpty(str))
			return null;
		
		String[] tokens = str.split("\r\n");
		
		CommonResult result = new CommonResult();
		
		if (tokens == null || tokens.length < 3) {
			return result;
		}
		
		if (!tokens[0].contains("[common]"))
			return null;
		
		if (tokens[1].startsWith("result=")) {
			String data = tokens[1].substring("result=".length()).trim();
			try {
				// A non-numeric value is logged and result stays 0.
				result.result = Integer.parseInt(data);
			}
			catch (NumberFormatException e) {
				Logger.error(e);
			}
		}
		else
			return null;
		
		if (tokens[2].startsWith("time=")) {
			String data = tokens[2].substring("time=".length()).trim();
			try {
				// The time value is only checked as a number and then discarded; a bad value is
				// logged without failing the parse.
				Long.parseLong(data);
			}
			catch (NumberFormatException e) {
				Logger.error(e);
			}
		}
		else
			return null;
		return result;
	}
}
