/*
 * Implements the spec service over TerminalMessageSpecRepository, building JPA Criteria
 * Specifications for filtered queries and passing single lookups straight to repository methods.
 * findTerminalUpEventType runs two queries: first it loads the up-message-type parent specs, then
 * it loads the children whose upSpecId is among them. It then attaches metadata from
 * IAiMetaDataService to each result.
 */
package com.ai.bss.terminal.message.spec.service.impl;

import com.ai.abc.metadata.model.AiMetaData;
import com.ai.abc.metadata.service.IAiMetaDataService;
import com.ai.bss.terminal.message.constant.TerminalMessageConsts;
import com.ai.bss.terminal.message.spec.model.TerminalMessageSpec;
import com.ai.bss.terminal.message.spec.repository.TerminalMessageSpecRepository;
import com.ai.bss.terminal.message.spec.service.TerminalMessageSpecService;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class TerminalMessageSpecServiceImpl implements TerminalMessageSpecService{

	@Autowired
	private TerminalMessageSpecRepository terminalMessageSpecRepository;

	@Autowired
	IAiMetaDataService iAiMetaDataService;
	
	@Override
	public List<TerminalMessageSpec> findTerminalMessageSpec(TerminalMessageSpec terminalMessageSpec) {
        Specification<TerminalMessageSpec> specification = new Specification<TerminalMessageSpec>() {
			@Override
    		public Predicate toPredicate(Root<TerminalMessageSpec> root, CriteriaQuery<?> criteriaQuery,
    				CriteriaBuilder criteriaBuilder) {
    			
    			List<Predicate> list = new ArrayList<>();
    			// Spring's isEmpty on a non-string is true only for null, so a null upSpecId adds
    			// no predicate and the empty and() matches every row.
    			if(!StringUtils.isEmpty(terminalMessageSpec.getUpSpecId())) {
    				list.add(criteriaBuilder.equal(root.get("upSpecId"), terminalMessageSpec.getUpSpecId()));
    			}
    			
    			// The array is sized to the list so toArray fills it instead of allocating
    			// another.
    			Predicate[] p = new Predicate[list.size()];  
    			return criteriaBuilder.and(list.toArray(p)); 
    		}
        };
		return terminalMessageSpecRepository.findAll(specification);
	}

	@Override
	public List<TerminalMessageSpec> findTerminalUpEventType(TerminalMessageSpec terminalMessageSpec) {
		// No % is appended here, unlike findTerminalMessageSpecBySpecCode, so this pattern must
		// cover the whole spec code.
		List<TerminalMessageSpec>messageTypeList = terminalMessageSpecRepository.findBySpecCodeLike(TerminalMessageConsts.SPEC_CODE_MESSAGETYPE_UP);
        Specification<TerminalMessageSpec> specification = new Specification<TerminalMessageSpec>() {
			@Override
    		public Predicate toPredicate(Root<TerminalMessageSpec> root, CriteriaQuery<?> criteriaQuery,
    				CriteriaBuilder criteriaBuilder) {
    			
    			List<Predicate> list = new ArrayList<>();
    			// The check is needed because the controller lets the body be omitted; with null,
    			// only the parent-type IN filter applies.
    			if(terminalMessageSpec != null){
	    			if(!StringUtils.isEmpty(terminalMessageSpec.getSpecId())) {
	    				list.add(criteriaBuilder.equal(root.get("specId"), terminalMessageSpec.getSpecId()));
	    			}
	    			if(!StringUtils.isEmpty(terminalMessageSpec.getMessageTopic())) {
	    				list.add(criteriaBuilder.equal(root.get("messageTopic"), terminalMessageSpec.getMessageTopic()));
	    			}
	    			if(!StringUtils.isEmpty(terminalMessageSpec.getMessageCode())) {
	    				list.add(criteriaBuilder.equal(root.get("messageCode"), terminalMessageSpec.getMessageCode()));
	    			}
    			}
    			// If no parent types are found, no IN clause is added and the query is not limited
    			// to up-event children. Example: parents with ids 5 and 7 give upSpecId IN (5, 7).
    			if(messageTypeList != null && messageTypeList.size()>0){
		            CriteriaBuilder.In<Object> in = criteriaBuilder.in(root.get("upSpecId"));
		            for (TerminalMessageSpec messageSpec : messageTypeList) {
		            	in.value(messageSpec.getSpecId());
		            }
		            list.add(in);
    			}
    			Predicate[] p = new Predicate[list.size()];  
    			return criteriaBuilder.and(list.toArray(p)); 
    		}
        };
        List<TerminalMessageSpec>list=terminalMessageSpecRepository.findAll(specification);
        // Metadata is fetched once per result; an exception stops the loop, so later entries keep
        // no metadata while the list is still returned.
        try {
        	for(TerminalMessageSpec eventType :list){
        		AiMetaData aiMetaData = iAiMetaDataService.findByMetaDataId(eventType.getMessageProcessMetaId());
        		eventType.setAiMetaData(aiMetaData);
        	}
        }catch(Exception e){
        	
        }
		return list;
	}
	
	@Override
	public List<TerminalMessageSpec> findTerminalMessageSpecBySpecCode() {
		// The trailing % makes this a prefix match, so MESSAGE_SPEC_TYPE_UP and
		// MESSAGE_SPEC_TYPE_DOWN specs are included.
		return terminalMessageSpecRepository.findBySpecCodeLike(TerminalMessageConsts.SPEC_CODE_MESSAGETYPE+"%");
	}

	@Override
	public void saveTerminalMessageSpec(TerminalMessageSpec terminalMessageSpec) {
		terminalMessageSpecRepository.save(terminalMessageSpec);
	}
	
	@Override
	public TerminalMessageSpec findTerminalMessageSpecById(Long specId) {
		// This is a primary-key lookup through the repository's findOne.
		return terminalMessageSpecRepository.findOne(specId);
	}

	@Override
	public TerminalMessageSpec findTerminalMessageSpecOrMessageTopic(Long specId, String messageTopic) {
		// A spec is returned when either its id or its message topic matches.
		return terminalMessageSpecRepository.findBySpecIdOrMessageTopic(specId, messageTopic);
	}

	@Override
	public TerminalMessageSpec findByMessageTopic(String messageTopic) {
		return terminalMessageSpecRepository.findByMessageTopic(messageTopic);
	}
}
