/*
 * Spring Data repository for specs. It offers derived finders by code pattern and by topic, a JPQL
 * lookup by id or topic, and Specification queries for dynamic filters.
 */
package com.ai.bss.terminal.message.spec.repository;

import com.ai.bss.terminal.message.spec.model.TerminalMessageSpec;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Query;

public interface TerminalMessageSpecRepository
		extends JpaRepository<TerminalMessageSpec, Long>, JpaSpecificationExecutor<TerminalMessageSpec> {

	/**
	 * Like uses the argument itself as the pattern, so callers add any % wildcards; without them
	 * it matches only the exact code.
	 */
	List<TerminalMessageSpec> findBySpecCodeLike(String specCode);

	/**
	 * Compared with "=", so a null argument matches nothing and the other one alone finds the spec.
	 */
	@Query("select s from TerminalMessageSpec s where s.specId = ?1 or s.messageTopic = ?2")
	TerminalMessageSpec findBySpecIdOrMessageTopic(Long specId, String messageTopic);

	/**
	 * A single-result derived query, so two specs with the same topic make Spring Data throw
	 * instead of choosing one.
	 */
	TerminalMessageSpec findByMessageTopic(String messageTopic);
}
