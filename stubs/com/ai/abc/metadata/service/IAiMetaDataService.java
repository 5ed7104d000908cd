/*
 * Stand-in for IAiMetaDataService of the maker's metadata platform, which no registry serves.
 * Spring Data implements it: findByMetaDataId reads the AiMetaData record of that id from the
 * database, or null when there is none.
 */
package com.ai.abc.metadata.service;

import com.ai.abc.metadata.model.AiMetaData;

import org.springframework.data.repository.Repository;

public interface IAiMetaDataService extends Repository<AiMetaData, Long> {

	AiMetaData findByMetaDataId(Long metaDataId);
}
