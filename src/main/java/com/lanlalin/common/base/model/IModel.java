package com.lanlalin.common.base.model;

/**
 * Marks the model of a screen: the class that fetches and stores its data.
 */
public interface IModel {
}
