/*
 * Integration tests that seed a small spec tree and one metadata row before each test, then drive
 * the spec endpoints through MockMvc or call the service directly. Setup builds an up type and a
 * down type, each with one event beneath it. Only the up event has a metadata id, and the two
 * events have different topics. That lets the filters by parent, direction, topic and metadata
 * each be checked on known rows.
 */
package com.ai.bss.terminal.message;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasItems;
import static org.hamcrest.Matchers.not;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.ai.bss.terminal.message.spec.model.TerminalMessageSpec;
import com.ai.bss.terminal.message.spec.repository.TerminalMessageSpecRepository;
import com.ai.bss.terminal.message.spec.service.TerminalMessageSpecService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.transaction.annotation.Transactional;

/**
 * Runs against the service's MariaDB; each test's rows are rolled back, and topics are unique to
 * the run, so rows that a run of the service left behind do not matter.
 */
@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureMockMvc
@Transactional
public class TerminalMessageSpecTest {

	@Autowired
	MockMvc mvc;

	@Autowired
	TerminalMessageSpecService service;

	@Autowired
	TerminalMessageSpecRepository repository;

	@Autowired
	JdbcTemplate jdbc;

	/**
	 * JUnit creates a new instance for each test, so every test gets its own prefix and its topics
	 * cannot collide with rows from other tests or runs.
	 */
	String run = "test/" + System.nanoTime() + "/";

	/**
	 * Id of the metadata row inserted in setup; only upEvent points at it.
	 */
	long metaId;

	TerminalMessageSpec upType, downType, upEvent, downEvent;

	@Before
	public void specs() {
		// The row is inserted with an explicit id, so this takes one past the current maximum, or
		// 1 for an empty table. For example, a maximum of 41 gives 42.
		metaId = jdbc.queryForObject("select coalesce(max(meta_data_id), 0) + 1 from ai_meta_data", Long.class);
		// The name carries the run prefix, so the up-event test can match this exact record by
		// name.
		jdbc.update("insert into ai_meta_data (meta_data_id, name) values (?, ?)", metaId, "process " + run);
		// The types are saved first because the events below need their generated ids as parents.
		upType = spec(null, "MESSAGE_SPEC_TYPE_UP", null, null);
		downType = spec(null, "MESSAGE_SPEC_TYPE_DOWN", null, null);
		upEvent = spec(upType.getSpecId(), "EVENT", run + "up", metaId);
		// No metadata id here, unlike upEvent.
		downEvent = spec(downType.getSpecId(), "EVENT", run + "down", null);
	}

	/**
	 * Returns the saved spec, whose specId the database has just filled.
	 */
	TerminalMessageSpec spec(Long upSpecId, String specCode, String messageTopic, Long metaId) {
		TerminalMessageSpec spec = new TerminalMessageSpec();
		spec.setUpSpecId(upSpecId);
		spec.setSpecCode(specCode);
		spec.setMessageTopic(messageTopic);
		spec.setMessageProcessMetaId(metaId);
		return repository.save(spec);
	}

	/**
	 * With a null body the request has no content type and no content at all. The find test
	 * expects that to be refused with 400, while an empty JSON object is accepted.
	 */
	ResultActions call(String path, String body) throws Exception {
		return mvc.perform(body == null ? post("/dmp/terminalMessageSpec/" + path)
				: post("/dmp/terminalMessageSpec/" + path).contentType(MediaType.APPLICATION_JSON).content(body));
	}

	/**
	 * jsonPath yields these JSON numbers as Integer, so ids are compared as int values.
	 */
	int id(TerminalMessageSpec spec) {
		return spec.getSpecId().intValue();
	}

	@Test
	public void saveCreatesThenUpdates() throws Exception {
		// The body has no specId, so the save creates a row; its id is then read back through the
		// unique topic.
		call("saveTerminalMessageSpec", "{\"specCode\":\"EVENT\",\"messageTopic\":\"" + run + "new\"}")
				.andExpect(status().isOk()).andExpect(jsonPath("$.success").value(true));
		Long specId = service.findByMessageTopic(run + "new").getSpecId();
		// Sending the specId makes the same endpoint update that row instead of inserting a new
		// one.
		call("saveTerminalMessageSpec", "{\"specId\":" + specId + ",\"messageTopic\":\"" + run + "changed\"}");
		assertEquals(run + "changed", service.findTerminalMessageSpecById(specId).getMessageTopic());
	}

	@Test
	public void findTerminalMessageSpecWithEmptyBodyReturnsAllAndRefusesNoBody() throws Exception {
		// hasItems rather than contains, because the table can hold rows from outside this run.
		call("findTerminalMessageSpec", "{}").andExpect(jsonPath("$.data[*].specId", hasItems(id(upType), id(downEvent))));
		call("findTerminalMessageSpec", null).andExpect(status().isBadRequest());
	}

	@Test
	public void findTerminalMessageSpecTypeReturnsUpAndDownTypesOnly() throws Exception {
		call("findTerminalMessageSpecType", null)
				.andExpect(jsonPath("$.data[*].specId", hasItems(id(upType), id(downType))))
				.andExpect(jsonPath("$.data[*].specId", not(hasItem(id(upEvent)))));
	}

	@Test
	public void findTerminalMessageEventTypeFiltersByUpSpecId() throws Exception {
		// contains demands exactly this one item, so the down event under the other type must be
		// filtered out.
		call("findTerminalMessageEventType", "{\"upSpecId\":" + upType.getSpecId() + "}")
				.andExpect(jsonPath("$.data[*].specId", contains(id(upEvent))));
	}

	@Test
	public void findTerminalUpEventTypeKeepsUpEventsWithMetaData() throws Exception {
		call("findTerminalUpEventType", null)
				.andExpect(jsonPath("$.data[*].specId", hasItem(id(upEvent))))
				.andExpect(jsonPath("$.data[*].specId", not(hasItem(id(downEvent)))))
				.andExpect(jsonPath("$.data[?(@.specId == " + id(upEvent) + ")].aiMetaData.name", contains("process " + run)));
		// A topic in the body narrows the result to the one spec with that topic.
		call("findTerminalUpEventType", "{\"messageTopic\":\"" + run + "up\"}")
				.andExpect(jsonPath("$.data[*].specId", contains(id(upEvent))));
	}

	@Test
	public void findTerminalMessageSpecByIdIsNullForUnknownId() {
		assertEquals(run + "up", service.findTerminalMessageSpecById(upEvent.getSpecId()).getMessageTopic());
		// An unknown id gives null, not an exception.
		assertNull(service.findTerminalMessageSpecById(-1L));
	}

	@Test
	public void findTerminalMessageSpecOrMessageTopicFindsByEitherAlone() {
		// Each lookup passes one argument as null, so the id path and the topic path are tested
		// separately.
		assertEquals(upEvent.getSpecId(), service.findTerminalMessageSpecOrMessageTopic(upEvent.getSpecId(), null).getSpecId());
		assertEquals(downEvent.getSpecId(), service.findTerminalMessageSpecOrMessageTopic(null, run + "down").getSpecId());
	}

	@Test
	public void findByMessageTopic() {
		assertEquals(downEvent.getSpecId(), service.findByMessageTopic(run + "down").getSpecId());
	}
}
