/*
 * Declares lookups and a save for terminal message specs: filtered list queries, a prefix search
 * on spec code, and single-spec lookups by id, by message topic, or by either.
 */
package com.ai.bss.terminal.message.spec.service;

import com.ai.bss.terminal.message.spec.model.TerminalMessageSpec;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface TerminalMessageSpecService {

	List<TerminalMessageSpec> findTerminalMessageSpec(TerminalMessageSpec terminalMessageSpec);

	List<TerminalMessageSpec> findTerminalUpEventType(TerminalMessageSpec terminalMessageSpec);

	List<TerminalMessageSpec> findTerminalMessageSpecBySpecCode();

	TerminalMessageSpec findTerminalMessageSpecById(Long specId);

	TerminalMessageSpec findTerminalMessageSpecOrMessageTopic(Long specId, String messageTopic);

	TerminalMessageSpec findByMessageTopic(String messageTopic);

	void saveTerminalMessageSpec(TerminalMessageSpec terminalMessageSpec);

}
