package com.project.fotograpp;

/**
 * Declares no members; nothing in these files refers to it.
 */
public class DataBindingTriggerClass {
}
