// Stand-in for the Coins API: the result of a change of coins.
package net.nifheim.beelzebu.coins;

public class CoinsResponse {

	public enum CoinsResponseType { SUCCESS, FAILED }

	private final CoinsResponseType response;

	public CoinsResponse(CoinsResponseType response, String message) { this.response = response; }
}
