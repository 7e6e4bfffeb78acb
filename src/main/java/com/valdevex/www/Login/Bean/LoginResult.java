package com.valdevex.www.Login.Bean;

import com.valdevex.www.Bean.Result;

/**
 * The log-in answer, in the same envelope as every other answer.
 */
public class LoginResult<T> extends Result<T> {
}
