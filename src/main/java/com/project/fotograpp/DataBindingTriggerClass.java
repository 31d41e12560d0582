package com.project.fotograpp;

/**
 * Data binding's marker class for the app module; it declares no members and nothing refers to it.
 */
public class DataBindingTriggerClass {
}
