/*
 * Starts the Spring Boot application and widens component, entity and JPA repository scanning to
 * every package under com.ai, so beans and entities from those packages load with this one.
 */
package com.ai.bss.terminal.message;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;

@SpringBootApplication(scanBasePackages = "com.ai")
@EntityScan("com.ai")
@EnableJpaRepositories("com.ai")
public class TerminalMessageApplication {

	public static void main(String[] args) {
		SpringApplication.run(TerminalMessageApplication.class, args);
	}
}
