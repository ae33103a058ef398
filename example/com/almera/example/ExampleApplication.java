package com.almera.example;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;

/**
 * The example host: a Spring Boot application serving ExampleUI on localhost:8080.
 */
@SpringBootApplication(scanBasePackages = "com.almera")
public class ExampleApplication {

	public static void main(String[] args) {
		new SpringApplicationBuilder(ExampleApplication.class).properties("server.address=localhost").run(args);
	}
}
