package com.evmeza.bean;

/**
 * Reply type of the artist list contract (ArtistView). Nothing calls that contract's
 * SuccessFul, so no reply is read into it.
 */
public class ArtistBean {
}
