/*
 * Serves message-spec queries and saves as POST endpoints under /dmp/terminalMessageSpec, each
 * delegating to TerminalMessageSpecService and wrapping the result with ResponseResult.sucess. The
 * findTerminalMessageSpec and findTerminalMessageEventType endpoints call the same service method,
 * so both filter only by the body's upSpecId.
 */
package com.ai.bss.terminal.message.controller;

import com.ai.bss.infrastructure.protocol.ResponseResult;
import com.ai.bss.terminal.message.spec.model.TerminalMessageSpec;
import com.ai.bss.terminal.message.spec.service.TerminalMessageSpecService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/dmp/terminalMessageSpec")
public class TerminalMessageSpecController {
	
	@Autowired
	TerminalMessageSpecService terminalMessageSpecService;
	
	@ResponseBody
	@RequestMapping(value = "/findTerminalMessageSpec", method = RequestMethod.POST)
	public ResponseResult findTerminalMessageSpec(@RequestBody TerminalMessageSpec terminalMessageSpec) {
		// The body is required because the service reads getUpSpecId from it; a null upSpecId
		// returns every spec.
		return ResponseResult.sucess(terminalMessageSpecService.findTerminalMessageSpec(terminalMessageSpec));
	}
	
	@ResponseBody
	@RequestMapping(value = "/findTerminalMessageSpecType", method = RequestMethod.POST)
	public ResponseResult findTerminalMessageSpecType() {
		// Needs no body; returns all specs whose code starts with MESSAGE_SPEC_TYPE, including the
		// up and down variants.
		return ResponseResult.sucess(terminalMessageSpecService.findTerminalMessageSpecBySpecCode());
	}
	
	@ResponseBody
	@RequestMapping(value = "/findTerminalMessageEventType", method = RequestMethod.POST)
	public ResponseResult findTerminalMessageEventType(@RequestBody TerminalMessageSpec terminalMessageSpec) {
		return ResponseResult.sucess(terminalMessageSpecService.findTerminalMessageSpec(terminalMessageSpec));
	}
	
	@ResponseBody
	@RequestMapping(value = "/findTerminalUpEventType", method = RequestMethod.POST)
	public ResponseResult findTerminalUpEventType(@RequestBody(required=false) TerminalMessageSpec terminalMessageSpec) {
		// With no body, null reaches the service, which then filters only by the up-message-type
		// parents.
		return ResponseResult.sucess(terminalMessageSpecService.findTerminalUpEventType(terminalMessageSpec));
	}
	
	@ResponseBody
	@RequestMapping(value = "/saveTerminalMessageSpec", method = RequestMethod.POST)
	public ResponseResult saveTerminalMessageSpec(@RequestBody TerminalMessageSpec terminalMessageSpec) {
		// The save finishes before the empty success response is built.
		terminalMessageSpecService.saveTerminalMessageSpec(terminalMessageSpec);
		return ResponseResult.sucess();
	}
	
}
