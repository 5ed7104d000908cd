/*
 * Stand-in for AiMetaData of the maker's metadata platform, which no registry serves: a metadata
 * record that says how a spec's messages are processed, kept in the same database. The records
 * belong to that platform; this service only reads them.
 */
package com.ai.abc.metadata.model;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class AiMetaData {

	@Id
	private Long metaDataId;

	private String name;

	public Long getMetaDataId() {
		return metaDataId;
	}

	public String getName() {
		return name;
	}
}
