/*
 * Stand-in for ResponseResult of the maker's shared infrastructure library, which no registry
 * serves: the body of every answer, with only the members that this service calls.
 */
package com.ai.bss.infrastructure.protocol;

public class ResponseResult {

	private final boolean success;

	private final Object data;

	private ResponseResult(boolean success, Object data) {
		this.success = success;
		this.data = data;
	}

	public static ResponseResult sucess() {
		return sucess(null);
	}

	public static ResponseResult sucess(Object data) {
		return new ResponseResult(true, data);
	}

	public boolean isSuccess() {
		return success;
	}

	public Object getData() {
		return data;
	}
}
