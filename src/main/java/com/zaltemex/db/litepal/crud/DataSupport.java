package com.zaltemex.db.litepal.crud;

/**
 * Base of the stored models. It has no fields, so nothing of it reaches the JSON the models are
 * sent and read as.
 */
public class DataSupport {
}
