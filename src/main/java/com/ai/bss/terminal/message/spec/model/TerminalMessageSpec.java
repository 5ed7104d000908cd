/*
 * JPA entity for one message spec row. Specs form a tree: upSpecId holds the parent's specId, and
 * each spec may carry a code, a topic and the id of a metadata record. Only that id is stored, so
 * the metadata object has to be attached separately after loading.
 */
package com.ai.bss.terminal.message.spec.model;

import com.ai.abc.metadata.model.AiMetaData;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Transient;

@Entity
public class TerminalMessageSpec {

	/**
	 * The database fills the id on insert, so a new spec has a null specId until it is saved.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long specId;

	/**
	 * The parent spec's specId. It is null for top-level type specs; the tests hang event specs
	 * under the up and down types.
	 */
	private Long upSpecId;

	private String specCode;

	private String messageTopic;

	private String messageCode;

	/**
	 * meta_data_id of the metadata record that goes with this spec, or null when there is none.
	 */
	private Long messageProcessMetaId;

	/**
	 * Transient, so JPA neither stores nor loads it; on a loaded spec it stays null until it is
	 * set from messageProcessMetaId.
	 */
	@Transient
	private AiMetaData aiMetaData;

	public Long getSpecId() {
		return specId;
	}

	public void setSpecId(Long specId) {
		this.specId = specId;
	}

	public Long getUpSpecId() {
		return upSpecId;
	}

	public void setUpSpecId(Long upSpecId) {
		this.upSpecId = upSpecId;
	}

	public String getSpecCode() {
		return specCode;
	}

	public void setSpecCode(String specCode) {
		this.specCode = specCode;
	}

	public String getMessageTopic() {
		return messageTopic;
	}

	public void setMessageTopic(String messageTopic) {
		this.messageTopic = messageTopic;
	}

	public String getMessageCode() {
		return messageCode;
	}

	public void setMessageCode(String messageCode) {
		this.messageCode = messageCode;
	}

	public Long getMessageProcessMetaId() {
		return messageProcessMetaId;
	}

	public void setMessageProcessMetaId(Long messageProcessMetaId) {
		this.messageProcessMetaId = messageProcessMetaId;
	}

	public AiMetaData getAiMetaData() {
		return aiMetaData;
	}

	public void setAiMetaData(AiMetaData aiMetaData) {
		this.aiMetaData = aiMetaData;
	}
}
