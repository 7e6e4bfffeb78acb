package com.valdevex.www.Lease.Bean;

import com.valdevex.www.Bean.Result;

/**
 * The WeChat prepay answer, in the same envelope as every other answer.
 */
public class PrepayResult<T> extends Result<T> {
}
